package com.bralenor.domcommons.domain.models.tracker

/**
 * How much of an ingredient; UNKNOWN for any other value.
 */
enum class TrackerOrderSummaryPortionQuantity {
    NONE,
    LIGHT,
    NORMAL,
    EXTRA,
    DOUBLE,
    UNKNOWN
}
