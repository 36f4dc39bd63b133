/*
 * Wraps a single boolean saying whether SMS notifications are opted into.
 */
package com.bralenor.domtracker.domain.model

data class OptInSMSNotification(
    val optInSMSNotification: Boolean
)
