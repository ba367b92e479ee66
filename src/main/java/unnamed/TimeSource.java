package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * A source of time readings.
 */
@Beta
@GwtCompatible
public abstract class TimeSource {

  /**
   * Source backed by the system clock.
   */
  public static final TimeSource SYSTEM_SOURCE = new TimeSource() {
    @Override
    public long read() {
      return PlatformClock.systemNanoTime();
    }
  };

  /**
   * Returns the default, system-wide source.
   */
  public static TimeSource getDefault() {
    return SYSTEM_SOURCE;
  }

  /** Returns the current reading of this source. */
  @CanIgnoreReturnValue
  public abstract long read();

}
