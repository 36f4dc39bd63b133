/*
 * Renders a two-segment control for national and local deals, translating between the enum and the
 * design-system segment data by enum name. The segments are rebuilt on each composition with
 * titles from CMS strings. The selected segment is looked up by name, and a tap is turned back
 * into the enum before it reaches the caller's callback.
 */
package com.bralenor.domdeals.presentation.components.dealsSegmentedControl

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControl
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlActionState
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlData
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlStates
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun DealsSegmentedControl(
    modifier: Modifier = Modifier,
    selectedSegment: DealsSegmentedControlType,
    onSelectionChanged: (DealsSegmentedControlType) -> Unit
) {
    val data = listOf(
        SegmentedControlData(
            type = DealsSegmentedControlType.NATIONAL.name,
            title = cmsString(key = DOMCMSEnumKeys.NATIONAL_DEALS)
        ),
        SegmentedControlData(
            type = DealsSegmentedControlType.LOCAL.name,
            title = cmsString(key = DOMCMSEnumKeys.YOUR_STORE_DEALS)
        )
    )

    // If no segment's type matches the selected name, the last segment (LOCAL) is shown as
    // selected; with the two current entries, every enum value finds a match.
    val selectedSegmentData = data.find { it.type == selectedSegment.name } ?: data.last()

    // Keyed on onSelectionChanged, so the same lambda instance is reused across recompositions
    // until the callback changes.
    val onSegmentSelected: (SegmentedControlData) -> Unit = remember(onSelectionChanged) {
        { segmentData: SegmentedControlData ->
            val selectedType = DealsSegmentedControlType.fromString(segmentData.type)
            // fromString returns null for a type string that matches no enum entry, and the tap is
            // then ignored.
            if (selectedType != null) {
                onSelectionChanged(selectedType)
            }
        }
    }

    SegmentedControl(
        modifier = modifier.padding(DomSize.Mega1),
        segmentedControlStates = SegmentedControlStates(
            segments = data,
            selectedSegment = selectedSegmentData
        ),
        segmentedControlActionState = SegmentedControlActionState(onSegmentSelected = onSegmentSelected)
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun SMSegmentedControlPreview() {
    // The preview seeds the CMS strings before rendering so that cmsString has titles to show.
    DOMCMSStrings.set(DOMCMSEnumKeys.YOUR_STORE_DEALS, "Your Store Deals")
    DOMCMSStrings.set(DOMCMSEnumKeys.NATIONAL_DEALS, "National Deals")
    DealsSegmentedControl(
        selectedSegment = DealsSegmentedControlType.NATIONAL,
        onSelectionChanged = {}
    )
}
