package com.bralenor.dompiecraftdsm

/**
 * Any Java function, class, or field annotated with annotation whose simple name is
 * `@ExcludeFromJacocoGeneratedReport` will be removed from line coverage instrumentation.
 */
@Target(AnnotationTarget.TYPE,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.CLASS,
        AnnotationTarget.FIELD,
        AnnotationTarget.LOCAL_VARIABLE)
/**
 * Runtime retention keeps this annotation in the compiled class files, where coverage tooling can
 * read it by its simple name.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeFromJacocoGeneratedReport
