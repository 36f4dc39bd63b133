package com.bralenor.dompiecraftdsm.components.segmentedControl

/**
 * Data class representing the action state for a segmented control.
 *
 * This class holds a callback function that is triggered when a segment is selected.
 * The callback function takes the selected segment as a parameter.
 *
 * @property onSegmentSelected A function that is called when a segment is selected.
 * The function takes the selected segment as its single argument.
 */
data class SegmentedControlActionState(
    val onSegmentSelected: (SegmentedControlData) -> Unit,
)
