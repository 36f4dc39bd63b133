package com.bralenor.domtogglesdk.annotation

/**
 * Annotation to mark code that should be removed in the next release.
 * This annotation is used to identify temporary code, workarounds, or features
 * that are planned for removal in the upcoming release.
 *
 * @param description A human-readable description explaining what should be removed and why
 * @param jiraTickets An array of JIRA ticket numbers for tracking (optional)
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.LOCAL_VARIABLE,
)
/**
 * Source retention only: the marker is dropped at compile time, so it can be found by reading or
 * scanning source but never by reflection or bytecode tools.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CleanupAfterRelease(
    val description: String = "",
    val jiraTickets: Array<String> = emptyArray(),
)
