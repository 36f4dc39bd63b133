/*
 * Marker annotation retained at runtime, applicable to classes, fields and functions.
 */
package com.bralenor.domcommons.common.annotation

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeFromJacocoGeneratedReport
