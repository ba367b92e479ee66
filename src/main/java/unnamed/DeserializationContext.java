/*
 * Holds what is needed to deserialize Kotlin metadata for one declaration: the shared components,
 * the name resolver and tables for that declaration's protobuf, its metadata version and the
 * source it came from. The constructor hands the same parts to the library's own deserialization
 * context, which builds the type and member deserializers that this object then keeps. Nested
 * declarations get their own context through createChildContext, which keeps the shared components
 * and parent source and chains the type deserializers. createChildContextDefault lets a caller
 * choose, by mask bits, which tables the child inherits from its parent.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionSpecificBehaviorKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeserializationContext {
    /**
     * Shared unchanged by every context derived through createChildContext, and also the source of
     * the storage manager.
     */
    @NotNull
    public final DeserializationComponents components;
    /**
     * Turns the integer name and string indices in the metadata into names; a child reuses this
     * one when mask bit 4 is set in createChildContextDefault.
     */
    @NotNull
    public final NameResolver nameResolver;
    @NotNull
    public final DeclarationDescriptor containingDeclaration;
    /**
     * Resolves type references by index for this declaration's protobuf; a child inherits it with
     * mask bit 8.
     */
    @NotNull
    public final TypeTable typeTable;
    /**
     * This may be the parent's table rather than the argument given to createChildContext,
     * depending on the metadata version.
     */
    @NotNull
    public final VersionRequirementTable versionRequirementTable;

    @NotNull
    public final MetadataVersion metadataVersion;
    /**
     * Optional source of the container, passed unchanged to every child context.
     */
    @Nullable
    public final DeserializedContainerSource parentContext;
    /**
     * Built by the library context in the constructor and chained to the parentTypeDeserializer
     * argument.
     */
    @NotNull
    public final TypeDeserializer typeDeserializer;
    @NotNull
    public final MemberDeserializer memberDeserializer;

    /**
     * parentContext and parentTypeDeserializer may be null. createChildContext always passes a
     * non-null parentTypeDeserializer, so a null one only comes from a context built directly as a
     * root.
     */
    public DeserializationContext(@NotNull DeserializationComponents components, @NotNull NameResolver nameResolver, @NotNull DeclarationDescriptor containingDeclaration, @NotNull TypeTable typeTable, @NotNull VersionRequirementTable versionRequirementTable, @NotNull MetadataVersion metadataVersion, @Nullable DeserializedContainerSource parentContext, @Nullable TypeDeserializer parentTypeDeserializer, @NotNull List<TypeParameter> typeParameters) {
        Intrinsics.checkNotNullParameter(components, "components");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        Intrinsics.checkNotNullParameter(typeParameters, "typeParameters");
        this.components = components;
        this.nameResolver = nameResolver;
        this.containingDeclaration = containingDeclaration;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.metadataVersion = metadataVersion;
        this.parentContext = parentContext;
        String debugName = "Deserializer for \"" + containingDeclaration.getName() + "\"";
        String containerName;
        // A null parentContext short-circuits before getPresentableString is called; it and a null
        // presentable string both fall back to the placeholder.
        if (parentContext == null || (containerName = parentContext.getPresentableString()) == null) {
            containerName = "[container not found]";
        }
        // the library's deserializers take its own (final) context, which builds them from the same parts
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext context = new kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext(components, nameResolver, containingDeclaration, typeTable, versionRequirementTable, metadataVersion, parentContext, parentTypeDeserializer, typeParameters);
        // Both deserializers are taken from the library context, so they work against that context
        // and not this wrapper, and they stay fixed for this object's life.
        this.typeDeserializer = context.getTypeDeserializer();
        this.memberDeserializer = context.getMemberDeserializer();
    }

    @NotNull
    public final DeclarationDescriptor getContainingDeclaration() {
        return this.containingDeclaration;
    }

    /**
     * Each set mask bit replaces one argument with this parent's value: 4 for nameResolver, 8 for
     * typeTable, 16 for versionRequirementTable and 32 for metadataVersion. descriptor and
     * typeParameterProtos are always used as given. For example, mask 40 (8 | 32) keeps the passed
     * nameResolver and versionRequirementTable but reuses the parent's typeTable and
     * metadataVersion. An argument whose bit is clear must be non-null, or the checks in
     * createChildContext reject it.
     */
    public static DeserializationContext createChildContextDefault(DeserializationContext deserializationContext, DeclarationDescriptor descriptor, List typeParameterProtos, NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable, MetadataVersion metadataVersion, int mask, Object marker) {
        if (((mask & 4) != 0)) {
            nameResolver = deserializationContext.nameResolver;
        }

        if (((mask & 8) != 0)) {
            typeTable = deserializationContext.typeTable;
        }

        if (((mask & 16) != 0)) {
            versionRequirementTable = deserializationContext.versionRequirementTable;
        }

        if (((mask & 32) != 0)) {
            metadataVersion = deserializationContext.metadataVersion;
        }

        return deserializationContext.createChildContext(descriptor, typeParameterProtos, nameResolver, typeTable, versionRequirementTable, metadataVersion);
    }

    /**
     * Builds a context for a nested declaration. components and parentContext are copied from this
     * context, and this context's typeDeserializer becomes the child's parent type deserializer,
     * so repeated calls form a chain back to the root.
     */
    @NotNull
    public final DeserializationContext createChildContext(@NotNull DeclarationDescriptor descriptor, @NotNull List<TypeParameter> typeParameterProtos, @NotNull NameResolver nameResolver, @NotNull TypeTable typeTable, @NotNull VersionRequirementTable versionRequirementTable, @NotNull MetadataVersion metadataVersion) {
        // These checks fail fast with an exception naming the parameter, before any context is
        // built.
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(typeParameterProtos, "typeParameterProtos");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        // Unsupported metadata versions keep this context's version requirement table
        return new DeserializationContext(this.components, nameResolver, descriptor, typeTable, !VersionSpecificBehaviorKt.isVersionRequirementTableWrittenCorrectly(metadataVersion) ? this.versionRequirementTable : versionRequirementTable, metadataVersion, this.parentContext, this.typeDeserializer, typeParameterProtos);
    }

    /**
     * This comes from the shared components, so every context in one chain returns the same
     * storage manager.
     */
    @NotNull
    public final StorageManager getStorageManager() {
        return this.components.getStorageManager();
    }

    @NotNull
    public final NameResolver getNameResolver() {
        return this.nameResolver;
    }

    @NotNull
    public final VersionRequirementTable getVersionRequirementTable() {
        return this.versionRequirementTable;
    }

    @NotNull
    public final MemberDeserializer getMemberDeserializer() {
        return this.memberDeserializer;
    }

    @NotNull
    public final TypeDeserializer getTypeDeserializer() {
        return this.typeDeserializer;
    }

    @NotNull
    public final TypeTable getTypeTable() {
        return this.typeTable;
    }

    @Nullable
    public final DeserializedContainerSource getParentContext() {
        return this.parentContext;
    }

    @NotNull
    public final DeserializationComponents getComponents() {
        return this.components;
    }
}
