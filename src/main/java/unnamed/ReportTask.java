/*
 * Runs per-request-code callbacks on the main thread's Handler. It keeps the pending Runnable for
 * each code in a SparseArray so that the timer can be cancelled later. Scheduling a code first
 * cancels any earlier timer for that code, so a code has at most one live tick.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * A named timer for reports: ticks with its request code after a delay and then every period.
 */
public class ReportTask {

    public final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> ticks = new SparseArray<>();

    public ReportTask(String name) {
        this.name = name;
    }

    public void schedule(final int requestCode, long delayMillis, final long periodMillis, final boolean repeating, final ReportCallback callback) {
        cancel(requestCode);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                callback.onTick(requestCode);
                if (repeating) {
                    // A repeating tick re-posts the same Runnable, so the stored entry still
                    // matches for cancel. For example, a delay of 1000 and a period of 5000 fire
                    // about 1s, 6s and 11s after scheduling.
                    handler.postDelayed(this, periodMillis);
                }
            }
        };
        ticks.put(requestCode, tick);
        handler.postDelayed(tick, delayMillis);
    }

    public void cancel(int requestCode) {
        Runnable tick = ticks.get(requestCode);
        if (tick != null) {
            handler.removeCallbacks(tick);
            ticks.remove(requestCode);
        }
    }

    public interface ReportCallback {
        void onTick(int requestCode);
    }
}
