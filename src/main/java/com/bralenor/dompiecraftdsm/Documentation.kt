package com.bralenor.dompiecraftdsm

/**
 * Links a class or function to the tickets that document it.
 * Use it as follows:
 *
 * ````
 * @Documentation(jiraTickets = ["ABC-1"])
 * ````
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class Documentation(val jiraTickets: Array<String> = [])
