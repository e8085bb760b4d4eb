package cn.com.elrotor.mobile.common.utils

/**
 * Marks classes and members that code shrinking must keep under their names (beans parsed by
 * reflection or JSON).
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR,
)
annotation class NotProguard
