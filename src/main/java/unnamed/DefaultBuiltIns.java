/*
 * Kotlin built-ins backed by a lock-based storage manager, with one shared default instance. The
 * three-argument constructor mimics a Kotlin default argument: a set bit 0 in the mask forces
 * initialize to true, so the two-argument constructor runs and builds the built-ins module. The
 * shared instance is created at class load and reached either directly or through the Companion,
 * and both paths return the same object.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import org.jetbrains.annotations.NotNull;

public final class DefaultBuiltIns extends KotlinBuiltIns {

    /**
     * Companion exists only to forward getInstance to the static default instance.
     */
    @NotNull
    public static final DefaultBuiltIns.Companion companion = new DefaultBuiltIns.Companion(null);
    /**
     * Mask 1 sets bit 0, so initialize becomes true and this instance has its built-ins module
     * created during class initialization.
     */
    @NotNull
    public static final DefaultBuiltIns DEFAULT_INSTANCE = new DefaultBuiltIns(false, 1, null);

    public DefaultBuiltIns(boolean initialize) {
        // The string is only a label for the storage manager.
        super(new LockBasedStorageManager("DefaultBuiltIns"));
        if (initialize) {
            // With initialize false, no module is created here, and creating it is left to the
            // caller.
            this.createBuiltInsModule(false);
        }

    }

    // bit 0 of mask set means initialize was not given and defaults to true
    public DefaultBuiltIns( boolean initialize, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : initialize);
    }

    @NotNull
    public static final DefaultBuiltIns getInstance() {
        // DEFAULT_INSTANCE is final, so this and getDefaultInstance return the same object.
        return companion.getInstance();
    }

    public static final DefaultBuiltIns getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Companion {

        @NotNull
        public final DefaultBuiltIns getInstance() {
            return DefaultBuiltIns.getDefaultInstance();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker arg1) {
            this();
        }
    }

}
