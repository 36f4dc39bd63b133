package com.bralenor.domlocationsdk.annotation

/**
 * Any Java function, class, or field annotated with annotation whose simple name is
 * `@ExcludeFromJacocoGeneratedReport` will be removed from line coverage instrumentation.
 */
@Target(AnnotationTarget.TYPE,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.CLASS,
        AnnotationTarget.FIELD,
        AnnotationTarget.LOCAL_VARIABLE)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeFromJacocoGeneratedReport
