/*
 * Builds a segmented control with two segments, delivery and carryout, whose titles come from CMS
 * strings. It preselects the segment that matches the given dispatch type and passes selection
 * events to the caller's action state.
 */
package com.bralenor.domservicemethod.component

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControl
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlActionState
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlData
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlStates
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings

@Composable
fun SMSegmentedControl(
    destination: DispatchType,
    segmentedControlActionState: SegmentedControlActionState,
) {
    // Each type string is compared with destination.name, so it must spell a DispatchType constant
    // exactly. For example, DispatchType.CARRYOUT has the name "CARRYOUT" and matches the second
    // item.
    val items = listOf(
        SegmentedControlData(
            type = "DELIVERY",
            title = DOMCMSStrings[DOMCMSEnumKeys.DELIVERY],
        ),
        SegmentedControlData(
            type = "CARRYOUT",
            title = DOMCMSStrings[DOMCMSEnumKeys.CARRYOUT],
        ),
    )

    // The selected segment here depends only on destination and is worked out again on each
    // composition.
    val paymentControlStates = SegmentedControlStates(
        segments = items,
        // Falls back to the first option when the destination has no matching item
        selectedSegment = items.firstOrNull { it.type == destination.name } ?: items.first(),
    )

    // The control's height is fixed to the mega1 size token.
    SegmentedControl(
        modifier = Modifier.height(DomSize.mega1),
        segmentedControlStates = paymentControlStates,
        segmentedControlActionState = segmentedControlActionState,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SMSegmentedControlPreview() {
    // With CARRYOUT passed in, the preview shows the second segment as selected.
    SMSegmentedControl(
        destination = DispatchType.CARRYOUT,
        segmentedControlActionState = SegmentedControlActionState(onSegmentSelected = {}),
    )
}
