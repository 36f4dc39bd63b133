/*
 * Pairs an optional result for SMS and one for email.
 */
package com.bralenor.domtracker.domain.model

data class Status(
    val sms: StatusType?,
    val email: StatusType?
)
