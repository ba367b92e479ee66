package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

/** kotlin-reflect's DescriptorKindFilter masks under the names BitFlag reads. */
public final class FlagConstants {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public int getFullMask() {
            return DescriptorKindFilter.Companion.getALL_KINDS_MASK();
        }

        public int getPrimaryMask() {
            return DescriptorKindFilter.Companion.getFUNCTIONS_MASK();
        }

        public int getSecondaryMask() {
            return DescriptorKindFilter.Companion.getVARIABLES_MASK();
        }
    }
}
