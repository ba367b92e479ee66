package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/** kotlin-reflect's KotlinBuiltIns with createBuiltInsModule under the name DefaultBuiltIns calls. */
public abstract class BuiltInsBase extends KotlinBuiltIns {
    protected BuiltInsBase(StorageManager storageManager) {
        super(storageManager);
    }

    protected void initModule(boolean isFallback) {
        createBuiltInsModule(isFallback);
    }
}
