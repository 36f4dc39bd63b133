package com.bralenor.domconfiguration.annotation

/**
 * Annotate this method to exclude it from generated report gradle task. It's for information purposes only.
 */

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.TYPE,
    AnnotationTarget.LOCAL_VARIABLE,
)
/**
 * Runtime retention keeps the marker visible to report tooling and reflection.
 */
annotation class ExcludeFromJacocoGeneratedReport()
