/*
 * Grades how much of an ingredient goes on, from NONE to DOUBLE, plus UNKNOWN.
 */
package com.bralenor.domtracker.domain.model

enum class TrackerOrderSummaryPortionQuantity {
    NONE,
    LIGHT,
    NORMAL,
    EXTRA,
    DOUBLE,
    UNKNOWN
}
