package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class BitFlag {
    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public abstract int getFlags();

    public static final class CombinedFlags extends unnamed.BitFlag {
        @NotNull
        public static final CombinedFlags INSTANCE = new CombinedFlags();
        public static final int FLAGS;

        static {
            FlagConstants.Companion constants = FlagConstants.Companion;
            int fullMask = constants.getFullMask();
            int primaryMask = constants.getPrimaryMask();
            FLAGS = ~(constants.getSecondaryMask() | primaryMask) & fullMask;
        }

        @Override
        public int getFlags() {
            return FLAGS;
        }
    }

    public static final class NoFlags extends unnamed.BitFlag {
        @NotNull
        public static final NoFlags INSTANCE = new NoFlags();

        @Override
        public int getFlags() {
            return 0;
        }
    }

}
