/*
 * Shows a fixed-height, full-width loading placeholder: one shimmer with small rounded corners,
 * inside a column tagged so UI tests can find it.
 */
package com.bralenor.loyalty.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

private val loyaltyShimmerHeight = 250.dp

@Composable
fun LoyaltyShimmer(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so any size it sets takes precedence over the width and
    // height added here.
    Column(
        modifier = modifier
            .testTag("LoyaltyHighlightShimmerTag")
            .fillMaxWidth()
            .height(loyaltyShimmerHeight)
    ) {
        Shimmer(shape = RoundedCornerShape(DomSize.Small))
    }
}
