/*
 * Names the portion of a product a part covers: whole, halves, quarters, or UNKNOWN.
 */
package com.bralenor.domtracker.domain.model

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
