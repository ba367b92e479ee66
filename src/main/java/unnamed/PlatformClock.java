/*
 * Reads the current time in nanoseconds from Guava's system ticker.
 */
package unnamed;

import com.google.common.base.Ticker;

public final class PlatformClock {
    public static long systemNanoTime() {
        return Ticker.systemTicker().read();
    }
}
