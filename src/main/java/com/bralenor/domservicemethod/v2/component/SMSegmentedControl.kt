/*
 * Shows a two-segment delivery/carryout switch. The selected segment follows the given
 * DispatchType, and taps go unchanged to the caller's SegmentedControlActionState.
 */
package com.bralenor.domservicemethod.v2.component

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControl
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlActionState
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlData
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlStates
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R

@Composable
fun SMSegmentedControl(
    destination: DispatchType,
    segmentedControlActionState: SegmentedControlActionState
) {
    // The segment type strings are compared with DispatchType.name, so they must match the enum
    // constant names exactly, including case.
    val segmentedControlData =
        listOf(
            SegmentedControlData(
                type = "DELIVERY",
                labelRes = R.string.delivery
            ),
            SegmentedControlData(
                type = "CARRYOUT",
                labelRes = R.string.carryout
            )
        )
    // The width is fixed to the DomSize.mega1 token, whatever the labels' length.
    val modifier: Modifier = Modifier.width(DomSize.mega1)
    // A destination whose name matches neither segment falls back to the first one, so any
    // dispatch type other than DELIVERY or CARRYOUT shows Delivery as selected.
    SegmentedControl(
        modifier,
        value = SegmentedControlStates(
            selectedData = segmentedControlData.firstOrNull { it.type == destination.name }
                ?: segmentedControlData.first(),
            data = segmentedControlData
        ),
        action = segmentedControlActionState
    )
}
