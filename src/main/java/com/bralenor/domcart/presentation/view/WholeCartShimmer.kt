/*
 * Draws a loading placeholder for the cart as a full-width column with large horizontal padding.
 * Each placeholder section is a ShimmerBlock of fixed height.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tag on the column so UI tests can find the placeholder while the cart loads.
 */
const val WHOLE_CART_SHIMMER_TAG = "WholeCartShimmer"

/**
 * Placeholder of the whole cart while it loads: a header, two product cells, the upsell row, the
 * order summary and the checkout button, each a shimmering block.
 */
@Composable
fun WholeCartShimmer() {
    // The blocks stack to 24 + 96 + 96 + 120 + 80 + 48 = 464 dp of shimmer, plus the DomSize.small
    // spacing each block adds above and below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DomSize.large)
            .testTag(WHOLE_CART_SHIMMER_TAG)
    ) {
        ShimmerHeader()
        ShimmerProductCell()
        ShimmerProductCell()
        ShimmerUpsell()
        ShimmerSummary()
        ShimmerCheckoutButton()
    }
}

@Composable
private fun ShimmerHeader() = ShimmerBlock(24.dp)

@Composable
private fun ShimmerProductCell() = ShimmerBlock(96.dp)

@Composable
private fun ShimmerUpsell() = ShimmerBlock(120.dp)

@Composable
private fun ShimmerSummary() = ShimmerBlock(80.dp)

@Composable
private fun ShimmerCheckoutButton() = ShimmerBlock(48.dp)

@Composable
private fun ShimmerBlock(height: Dp) {
    // Padding comes before height, so the vertical spacing sits outside the shimmering area. Each
    // block is exactly its given height, surrounded by DomSize.small gaps.
    Spacer(
        modifier = Modifier
            .padding(vertical = DomSize.small)
            .fillMaxWidth()
            .height(height)
            .shimmer()
    )
}
