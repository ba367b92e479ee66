package unnamed;

/**
 * This is a counter which is always 0.
 */
public final class ZeroCounter implements Counter {
    public static final ZeroCounter INSTANCE = new ZeroCounter();
    public static final int ZERO = 0;

    @Override
    public void reset() {
        // nothing to do
    }

    @Override
    public int getCount() {
        return ZERO;
    }
}
