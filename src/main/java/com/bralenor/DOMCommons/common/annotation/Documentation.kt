package com.bralenor.domcommons.common.annotation

/**
 * Marks classes and functions that have documentation added, optionally
 * linking them to the related Jira tickets.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION
)
/**
 * As with CleanupAfterRelease, SOURCE retention means compiled code never carries this marker.
 */
annotation class Documentation(
    val jiraTickets: Array<String> = []
)
