package com.bralenor.dompiecraftdsm.components.segmentedControl

/**
 * Data class representing a single segment in a segmented control.
 *
 * @property type The identifier for the segment type.
 * @property title The display title of the segment.
 */
data class SegmentedControlData(
    val type: String,
    val title: String,
)
