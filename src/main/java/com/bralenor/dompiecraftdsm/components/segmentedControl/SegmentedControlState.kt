package com.bralenor.dompiecraftdsm.components.segmentedControl

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Represents the state of the segmented control and manages its behavior.
 *
 * This class is responsible for maintaining the selected segment, determining if the control is enabled,
 * and handling user interactions via pointer input to update the selected segment.
 *
 * @param isEnabled Whether the segmented control is enabled or disabled.
 * @param segmentCount The total number of segments available.
 * @param onSegmentSelected A callback function that is invoked when a segment is selected. The function takes
 *                          the index of the selected segment as a parameter.
 */
@ExcludeFromJacocoGeneratedReport
internal class SegmentedControlState(
    val isEnabled: Boolean,
    val segmentCount: Int,
    onSegmentSelected: (Int) -> Unit,
) {
    /**
     * Starts at the first segment on every new instance; only a tap changes it, so an outside
     * selection is not mirrored here.
     */
    var selectedSegment: Int by mutableIntStateOf(0)

    /**
     * Keyed on segmentCount, so the gesture loop restarts when the count changes; a change to
     * isEnabled alone does not restart it.
     */
    val inputModifier: Modifier =
        Modifier.pointerInput(segmentCount) {
            // Maps the horizontal touch position onto a segment index within the control's width
            fun segmentIndex(change: PointerInputChange): Int =
                ((change.position.x / size.width) * segmentCount).toInt().coerceIn(0, segmentCount - 1)

            // When disabled the block returns at once and no pointer input is handled.
            if (isEnabled) {
                forEachGesture {
                    awaitPointerEventScope {
                        val event = awaitPointerEvent()
                        // Only the first pointer counts. With width 300 and three segments, x =
                        // 250 gives (250 / 300) * 3 = 2.5, which becomes index 2. Positions
                        // outside the control are clamped to the first or last segment.
                        val segmentIndex = segmentIndex(event.changes[0])
                        // A press a segment took is reported by that segment on release, and the
                        // selected segment is not reported again.
                        if (!event.changes[0].isConsumed && segmentIndex != selectedSegment) {
                            onSegmentSelected(segmentIndex)
                        }
                        selectedSegment = segmentIndex
                    }
                }
            }
        }
}
