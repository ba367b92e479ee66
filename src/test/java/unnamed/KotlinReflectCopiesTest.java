/*
 * Checks reflection-metadata classes against the kotlin-reflect built-ins module. It covers
 * constant values that report their built-in types, a combined kind-exclusion flag and a value
 * bound to the thread that created it. It also covers a supertype resolver, child deserialization
 * contexts choosing which version-requirement table to keep, and a descriptor visitor that builds
 * property objects. Most asserts compare against what kotlin-reflect itself returns for the same
 * input.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.full.KClasses;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeModuleData;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolverImpl;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude;

import org.junit.Test;

public class KotlinReflectCopiesTest {
    /**
     * One DefaultBuiltIns instance and its module serve as the type source for every test.
     */
    private final KotlinBuiltIns builtIns = DefaultBuiltIns.getInstance();
    private final ModuleDescriptor module = builtIns.getBuiltInsModule();

    public static class Holder {
        /**
         * A public non-final field, so reflection sees count as a mutable property.
         */
        public int count;
    }

    @Test
    public void constantsGiveTheirBuiltInTypes() {
        assertEquals(builtIns.getDoubleType(), new DoubleConstant(1.5).getType(module));
        assertEquals(builtIns.getBooleanType(), new BooleanConstantValue(true).getType(module));
    }

    @Test
    public void combinedFlagsExcludeFunctionsAndVariables() {
        // CombinedFlags must exclude exactly the descriptor kinds that kotlin-reflect's
        // NonExtensions excludes.
        assertEquals(DescriptorKindExclude.NonExtensions.INSTANCE.getFullyExcludedDescriptorKinds(), BitFlag.CombinedFlags.INSTANCE.getFlags());
    }

    @Test
    public void threadBoundValueOnlyOnOwnerThread() {
        ThreadBoundValue<String> value = new ThreadBoundValue<>("x");
        assertEquals("x", value.getValue());
        // Reading the value from a pool thread throws IllegalStateException, which the future
        // wraps in an ExecutionException.
        ExecutionException e = assertThrows(ExecutionException.class, () -> CompletableFuture.supplyAsync(value::getValue).get());
        assertTrue(e.getCause() instanceof IllegalStateException);
    }

    @Test
    public void defaultTypeResolverReadsSupertypes() {
        // String's supertypes include CharSequence; the check reads the rendered list.
        assertTrue(AdTypeResolver.DefaultImpl.INSTANCE.getSupertypes(builtIns.getString()).toString().contains("CharSequence"));
    }

    @Test
    public void childContextKeepsTablesByVersionAndDefaults() throws Exception {
        NameResolverImpl names = new NameResolverImpl(ProtoBuf.StringTable.getDefaultInstance(), ProtoBuf.QualifiedNameTable.getDefaultInstance());
        TypeTable types = new TypeTable(ProtoBuf.TypeTable.getDefaultInstance());
        // An EMPTY table for the parent and a parsed one-entry table for the child let the asserts
        // tell which table a context kept.
        VersionRequirementTable parentTable = VersionRequirementTable.Companion.getEMPTY();
        VersionRequirementTable childTable = VersionRequirementTable.Companion.create(
                ProtoBuf.VersionRequirementTable.PARSER.parseFrom(new ByteArrayInputStream(new byte[] {0x0a, 0}), ExtensionRegistryLite.newInstance())); // one requirement
        DeserializationContext parent = new DeserializationContext(RuntimeModuleData.Companion.create(getClass().getClassLoader()).getDeserialization(),
                names, module, types, parentTable, MetadataVersion.INSTANCE, null, null, List.of());
        // metadata older than 1.4 wrote no reliable table: the parent's stays
        DeserializationContext old = DeserializationContext.createChildContextDefault(parent, module, List.of(), null, null, childTable, new MetadataVersion(1, 3, 0), 4 | 8, null);
        // The null name resolver and type table passed above fall back to the parent's, hence the
        // identity checks.
        assertSame(names, old.getNameResolver());
        assertSame(types, old.getTypeTable());
        assertSame(parentTable, old.getVersionRequirementTable());
        // The child's type deserializer describes itself as a child of the parent's.
        assertTrue(old.getTypeDeserializer().toString().contains("Child of"));
        // With current metadata, the child keeps its own table.
        assertSame(childTable, parent.createChildContext(module, List.of(), names, types, childTable, MetadataVersion.INSTANCE).getVersionRequirementTable());
    }

    @Test
    public void callableFactoryBuildsPropertyFromDescriptor() {
        KDeclarationContainerImpl holder = (KDeclarationContainerImpl) JvmClassMappingKt.getKotlinClass(Holder.class);
        // Holder has a single member property, so the first one returned is count.
        KPropertyImpl<?> count = (KPropertyImpl<?>) KClasses.getMemberProperties(JvmClassMappingKt.getKotlinClass(Holder.class)).iterator().next();
        // Visiting the descriptor with a CallableFactory built on the class as container yields
        // the reflection object for that property.
        Object made = count.getDescriptor().accept(new CallableFactory(holder), Unit.INSTANCE);
        assertTrue(made instanceof KMutableProperty1);
        // The field comes back as a KMutableProperty1 that carries its name.
        assertEquals("count", ((KMutableProperty1<?, ?>) made).getName());
    }
}
