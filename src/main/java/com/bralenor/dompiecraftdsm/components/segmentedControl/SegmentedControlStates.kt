package com.bralenor.dompiecraftdsm.components.segmentedControl

/**
 * Data class representing the states of a segmented control.
 *
 * @property enabled Indicates whether the segmented control is enabled.
 * @property segments The list of all segments in the segmented control.
 * @property selectedSegment The currently selected segment.
 */
data class SegmentedControlStates(
    val enabled: Boolean = true,
    val segments: List<SegmentedControlData>,
    val selectedSegment: SegmentedControlData,
)
