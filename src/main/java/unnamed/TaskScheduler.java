package unnamed;

import android.content.Context;

/**
 * Runs a task on the main thread every period, at once first when asked.
 */
public class TaskScheduler {

    public static void schedule(Context context, Runnable task, Boolean runNow, Long periodMillis) {
        Runnable repeat = new Runnable() {
            @Override
            public void run() {
                task.run();
                MainHandler.postDelayed(this, periodMillis);
            }
        };
        if (runNow) {
            MainHandler.post(repeat);
        } else {
            MainHandler.postDelayed(repeat, periodMillis);
        }
    }
}
