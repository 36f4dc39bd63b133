package com.bralenor.domstoragesdk.annotation

/**
 * Should be used to exclude a class or function from a build code coverage report.
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD
)
/**
 * Runtime retention keeps the annotation in the bytecode, which coverage tools read when filtering
 * classes and methods.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeFromJacocoGeneratedReport
