/*
 * Holds one order event's title, description and time, all as plain strings.
 */
package com.bralenor.domtracker.domain.model

data class OrderEvent(
    val title: String,
    val description: String,
    val eventTime: String
)
