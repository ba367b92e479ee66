package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs an app task periodically on the main thread, at once first when asked.
 */
public class TaskScheduler {

    public static void schedule(Context context, final Runnable task, boolean runNow, final long periodMillis) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                task.run();
                handler.postDelayed(this, periodMillis);
            }
        }, runNow ? 0L : periodMillis);
    }
}
