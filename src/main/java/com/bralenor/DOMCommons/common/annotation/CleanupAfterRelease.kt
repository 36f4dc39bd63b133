package com.bralenor.domcommons.common.annotation

/**
 * Marks code that should be cleaned up after a release.
 *
 * This annotation helps track technical debt and temporary code that should be
 * removed in future cleanup cycles.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.LOCAL_VARIABLE
)
/**
 * SOURCE retention keeps this annotation out of compiled classes, so only source tools can see it.
 */
annotation class CleanupAfterRelease(
    val description: String = "",
    val jiraTickets: Array<String> = []
)
