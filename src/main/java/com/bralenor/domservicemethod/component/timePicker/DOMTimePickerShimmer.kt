/*
 * Draws a loading placeholder for the time picker: a full-width column, DomSize.mega1 tall,
 * holding one shimmer of the same size.
 */
package com.bralenor.domservicemethod.component.timePicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * UI tests find the placeholder by this tag, which is set on the outer column.
 */
const val DOM_TIME_PICKER_SHIMMER_TAG = "DOM_TIME_PICKER_SHIMMER_TAG"

@Composable
fun DOMTimePickerShimmer(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTag(DOM_TIME_PICKER_SHIMMER_TAG)
            .fillMaxWidth()
            .height(DomSize.mega1)
    ){
        // The shimmer's size matches the column's, so it covers the whole slot.
        Shimmer(
            modifier = Modifier.fillMaxWidth().height(DomSize.mega1)
        )
    }
}
