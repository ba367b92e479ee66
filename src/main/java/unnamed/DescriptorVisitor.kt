package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorVisitorEmptyBodies

/** kotlin-reflect's descriptor visitor with its two visits under the names CallableFactory overrides. */
abstract class DescriptorVisitor<R, D> : DeclarationDescriptorVisitorEmptyBodies<R, D>() {
    abstract fun createFunction(descriptor: FunctionDescriptor, data: D): R

    abstract fun createProperty(descriptor: PropertyDescriptor, data: D): R

    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: D): R = createFunction(descriptor, data)

    override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: D): R = createProperty(descriptor, data)
}
