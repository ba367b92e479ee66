/*
 * Wraps a Boolean in a Kotlin reflection ConstantValue whose type is taken from the given module's
 * built-in Boolean type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import org.jetbrains.annotations.NotNull;

public final class BooleanConstantValue extends ConstantValue<Boolean> {
    public BooleanConstantValue(boolean value) {
        super(value);
    }

    @Override
    @NotNull
    public KotlinType getType(@NotNull ModuleDescriptor module) {
        // A null module throws here, before any lookup.
        Intrinsics.checkNotNullParameter(module, "module");
        KotlinType type = module.getBuiltIns().getBooleanType();
        // A null result from built-ins throws, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(type, "module.builtIns.booleanType");
        return type;
    }
}
