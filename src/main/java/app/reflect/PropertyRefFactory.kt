/*
 * Builds a Kotlin KProperty1 for a named property of a given class by wrapping a
 * PropertyReference1Impl in Reflection.property1.
 */
package app.reflect

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

object PropertyRefFactory {

    /**
     * 根据所属类、属性名和签名创建属性引用
     */
    @JvmStatic
    fun createPropertyRef(paramClass: Class<*>, name: String, signature: String, version: Int): KProperty1<*, *> =
        Reflection.property1(PropertyReference1Impl(paramClass, name, signature, version))
}
