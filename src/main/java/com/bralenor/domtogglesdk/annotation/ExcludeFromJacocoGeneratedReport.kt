/*
 * Runtime-retained marker annotation for classes, fields and functions; it declares no parameters.
 */
package com.bralenor.domtogglesdk.annotation

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeFromJacocoGeneratedReport()
