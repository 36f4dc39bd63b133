/*
 * Marker annotation for classes, fields and functions, kept at runtime.
 */
package com.bralenor.domcommons.common

@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeFromJacocoGeneratedReport
