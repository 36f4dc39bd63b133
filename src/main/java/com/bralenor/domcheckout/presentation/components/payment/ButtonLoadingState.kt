/*
 * Draws a full-width, button-height shimmering placeholder with rounded corners, tagged for tests
 * by the caller.
 */
package com.bralenor.domcheckout.presentation.components.payment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Height shared by the placeholder; it is public, while the corner radius stays private to this
 * file.
 */
val BUTTON_HEIGHT = DomSize.spacing38
private val BUTTON_RADIUS = DomSize.jumbo

@Composable
fun ButtonLoadingState(testTag: String){
    // Spacer has no content of its own, so everything visible comes from the shimmer modifier,
    // shaped by the rounded corners.
    Spacer(
        modifier = Modifier
            .height(BUTTON_HEIGHT)
            .fillMaxWidth()
            .shimmer(RoundedCornerShape(BUTTON_RADIUS))
            .testTag(testTag)
    )
}
