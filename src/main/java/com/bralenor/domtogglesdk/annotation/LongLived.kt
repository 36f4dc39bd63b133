package com.bralenor.domtogglesdk.annotation

/**
 * Annotation to mark code that should be retained for a long time.
 * This annotation is used to identify temporary code, workarounds, or features
 * that are planned, it should be used for long term tracking, use @CleanupAfterRelease for short lived, one-off work.
 *
 * @param description A human-readable description explaining why it should retain
 * @param jiraTickets An array of JIRA ticket numbers for tracking (optional)
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.LOCAL_VARIABLE,
)
/**
 * Source retention like CleanupAfterRelease, so the marker exists only in source and adds nothing
 * to the compiled output.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LongLived(
    val description: String = "",
    val jiraTickets: Array<String> = emptyArray(),
)
