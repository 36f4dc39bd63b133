/*
 * Emits five order-event shimmer placeholder cards, stacked inside one lazy list item.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.shimmerItem() {
    repeat(5) {
        OrderEventItemShimmer()
    }
}
