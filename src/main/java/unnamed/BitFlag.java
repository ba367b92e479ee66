/*
 * Gives each flag object a getFlags bit mask and uses the simple class name as its text, with two
 * singleton kinds: one masked from Kotlin descriptor kind constants and one with no bits set.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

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
            DescriptorKindFilter.Companion constants = DescriptorKindFilter.Companion;
            int fullMask = constants.getALL_KINDS_MASK();
            int functionsMask = constants.getFUNCTIONS_MASK();
            // Keeps every bit of the all-kinds mask except the variable and function bits; with an
            // all mask 1111, variables 0010 and functions 0001, the result is 1100.
            FLAGS = ~(constants.getVARIABLES_MASK() | functionsMask) & fullMask;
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
