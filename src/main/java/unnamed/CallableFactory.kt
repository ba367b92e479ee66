// kotlin-reflect keeps the K*Impl classes internal to its module
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorVisitorEmptyBodies

/**
 * Turns kotlin-reflect descriptors into callable objects bound to container by acting as a
 * descriptor visitor: functions and properties get their own implementation here, while every
 * other descriptor kind falls to the base class's default handling.
 */
class CallableFactory(private val container: KDeclarationContainerImpl) :
        DeclarationDescriptorVisitorEmptyBodies<KCallableImpl<*>, Unit>() {

    /**
     * Every function descriptor maps to the same KFunctionImpl, whatever its receivers or
     * modifiers; the visitor data argument is unused.
     */
    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Unit): KCallableImpl<*> =
            KFunctionImpl(container, descriptor)

    override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: Unit): KCallableImpl<*> {
        // Counts receivers: a dispatch receiver (member of a class) and an extension receiver each
        // add one, so the count is 0, 1 or 2; for example, an extension property declared inside a
        // class has both and gets count 2.
        val receiverCount = (descriptor.dispatchReceiverParameter?.let { 1 } ?: 0) +
                (descriptor.extensionReceiverParameter?.let { 1 } ?: 0)

        // Mutability picks the Mutable variants, which add setter support, and the receiver count
        // picks the arity, so a member var with count 1 becomes KMutableProperty1Impl.
        return if (descriptor.isVar) {
            when (receiverCount) {
                // Type arguments are Any? because the descriptor gives no static types here; the
                // container and descriptor alone define the property.
                0 -> KMutableProperty0Impl<Any?>(container, descriptor)
                1 -> KMutableProperty1Impl<Any?, Any?>(container, descriptor)
                2 -> KMutableProperty2Impl<Any?, Any?, Any?>(container, descriptor)
                else -> throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        } else {
            when (receiverCount) {
                0 -> KProperty0Impl<Any?>(container, descriptor)
                1 -> KProperty1Impl<Any?, Any?>(container, descriptor)
                2 -> KProperty2Impl<Any?, Any?, Any?>(container, descriptor)
                else -> throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        }
    }
}
