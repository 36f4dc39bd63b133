package com.bralenor.domcommons.domain.models.tracker

/**
 * Which portion of a product a part covers; UNKNOWN for any other value.
 */
enum class TrackerOrderSummaryPart {
    WHOLE,
    LEFT,
    RIGHT,
    FIRST_QUARTER,
    SECOND_QUARTER,
    THIRD_QUARTER,
    FOURTH_QUARTER,
    UNKNOWN
}
