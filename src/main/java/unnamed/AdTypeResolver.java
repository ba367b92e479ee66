/*
 * Declares hooks over Kotlin reflection's internal descriptor model: detecting special type
 * constructors and modules, looking up classes and classifiers, building member scopes, refining
 * types and listing supertypes. DefaultImpl gives each hook a neutral answer. It reports nothing
 * as special and finds no classes or classifiers. It leaves types unchanged, builds scopes by
 * running the supplied function, and takes supertypes straight from the class's type constructor.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AdTypeResolver {

    public abstract boolean isSpecialTypeConstructor(@NotNull TypeConstructor type);

    public abstract boolean isSpecialModule(@NotNull ModuleDescriptor desc);

    public abstract @Nullable ClassifierDescriptor findCallable(@NotNull DeclarationDescriptor desc);

    /**
     * Callers pass the scope-building work as compute, so an implementation decides when and how
     * often it runs; the generic S keeps the caller's concrete scope type. DefaultImpl runs it on
     * every call.
     */
    public abstract @NotNull <S extends MemberScope> S getMemberScope(@NotNull ClassDescriptor desc, @NotNull Function0<? extends S> compute);

    public abstract @Nullable ClassDescriptor findClass(@NotNull ClassId classId);

    public abstract @NotNull KotlinType refineType(@NotNull KotlinType type);

    public abstract @NotNull Collection<KotlinType> getSupertypes(@NotNull ClassDescriptor desc);

    public final static class DefaultImpl extends AdTypeResolver {

        /**
         * Shared instance: DefaultImpl has no fields, so one object can serve every caller.
         */
        public final static @NotNull DefaultImpl INSTANCE = new DefaultImpl();

        @Override
        public boolean isSpecialTypeConstructor(@NotNull TypeConstructor type) {
            return false;
        }

        @Override
        public boolean isSpecialModule(@NotNull ModuleDescriptor desc) {
            return false;
        }

        @Override
        public @Nullable ClassDescriptor findCallable(@NotNull DeclarationDescriptor desc) {
            return null;
        }

        @Override
        public @Nullable ClassDescriptor findClass(@NotNull ClassId classId) {
            return null;
        }

        @Override
        public @NotNull <S extends MemberScope> S getMemberScope(@NotNull ClassDescriptor desc, @NotNull Function0<? extends S> compute) {
            return compute.invoke();
        }

        @Override
        public @NotNull KotlinType refineType(@NotNull KotlinType type) {
            return type;
        }

        @Override
        public @NotNull Collection<KotlinType> getSupertypes(@NotNull ClassDescriptor desc) {
            // Returns the supertypes declared by the class's own type constructor, with no
            // refineType step applied to them.
            return desc.getTypeConstructor().getSupertypes();
        }
    }
}
