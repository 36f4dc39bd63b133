/*
 * Draws a loading placeholder for the time picker: a full-width Column, DomSize.mega1 tall, that
 * holds one Shimmer and carries a test tag.
 */
package com.bralenor.dompiecraftdsm.components.futureTime

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

const val DOM_TIME_PICKER_SHIMMER_TAG = "DOM_TIME_PICKER_SHIMMER_TAG"
@Composable
fun DomTimePickerShimmer(
    modifier: Modifier = Modifier
){
    Column(
        modifier = modifier.testTag(DOM_TIME_PICKER_SHIMMER_TAG).fillMaxWidth(1f).height(DomSize.mega1)
    ) {
            // fillMaxWidth fixes the width first, so the later size call keeps the full width and
            // only sets the height.
            Shimmer(modifier = Modifier.fillMaxWidth(1f).size(DomSize.mega1))
    }
}
