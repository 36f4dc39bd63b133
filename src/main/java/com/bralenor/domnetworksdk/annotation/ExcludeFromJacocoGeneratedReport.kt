package com.bralenor.domnetworksdk.annotation

/**
 * Annotation for use in projects to indicate that classes/ methods should be excluded
 * from JaCoCo reports.
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.FIELD, AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.LOCAL_VARIABLE)
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ExcludeFromJacocoGeneratedReport
