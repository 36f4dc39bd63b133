package com.bralenor.domcommons.common

/**
 * Annotation for work items.
 *
 * @param jiraTickets List of Jira ticket IDs.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class Documentation(val jiraTickets: Array<String> = [])
