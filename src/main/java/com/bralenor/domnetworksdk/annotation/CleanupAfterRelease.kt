package com.bralenor.domnetworksdk.annotation

/**
 * Marks code that should be cleaned up after a release.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION
)
/**
 * Source retention only, so the annotation is gone after compilation and cannot be read at
 * runtime.
 */
annotation class CleanupAfterRelease(
    val description: String = "",
    vararg val jiraTickets: String,
)
