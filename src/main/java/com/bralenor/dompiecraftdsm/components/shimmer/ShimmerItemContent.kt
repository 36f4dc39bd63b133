package com.bralenor.dompiecraftdsm.components.shimmer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Composable function that represents a shimmer loading effect for an item's content.
 *
 * This function displays a shimmering placeholder inside a full-width column padded
 * with the regular size from the `DomSize` object. It is typically used as a
 * loading state for a grid item.
 *
 * @receiver [LazyGridItemScope] The grid item scope the shimmer placeholder is placed in.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun LazyGridItemScope.ShimmerItemContent() {
    // Layout components for the shimmering effect
    val size = DomSize
    // The column gets the regular padding outside and a fixed 167 dp height inside it.
    Column(
        modifier =
            Modifier
                .fillMaxWidth(1.0f)
                .padding(size.regular)
                .height(167.dp),
    ) {
        // Padding again here insets the shimmer by another regular step, so it sits two steps in
        // from the outer edge.
        Shimmer(
            modifier =
                Modifier.fillMaxSize().padding(size.regular),
        )
    }
}
