package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper until a condition holds (work done on other threads), at most 5 s. */
final class Loops {

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
