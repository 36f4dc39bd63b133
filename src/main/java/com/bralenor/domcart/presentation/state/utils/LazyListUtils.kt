package com.bralenor.domcart.presentation.state.utils

import androidx.compose.foundation.lazy.LazyListState

private fun LazyListState.isBottomVisible(lastIndex: Int): Boolean {
    return layoutInfo.visibleItemsInfo.lastOrNull()?.index == lastIndex
}

private fun LazyListState.isTopVisible(): Boolean {
    return layoutInfo.visibleItemsInfo.firstOrNull()?.index == 0
}

/**
 * Steps through the list until the item with [key] is visible and animates to it.
 * If both ends of the list were seen without finding it, the starting position is restored.
 */
internal suspend fun LazyListState.scanForItem(
    key: String,
    onItemFound: () -> Unit = { },
) {
    // An empty list gives -1 here and returns before any scrolling.
    val lastIndex = layoutInfo.totalItemsCount - 1
    // The starting position is captured before any scroll so it can be restored if the key is
    // never found.
    val initialIndex = firstVisibleItemIndex
    val initialOffset = firstVisibleItemScrollOffset
    if (lastIndex < 0) return

    var bottomVisible = false
    var topVisible = false
    // Bounded by the item count, so the scan takes at most one pass even if the key never appears.
    for (i in 0..lastIndex) {
        val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }
        // Both flags only latch to true; once each end has been seen, a miss stops the scan.
        bottomVisible = bottomVisible || isBottomVisible(lastIndex)
        topVisible = topVisible || isTopVisible()

        if (itemInfo != null) {
            // The item is already visible, so this animates only a short distance to bring it to
            // the top.
            animateScrollToItem(itemInfo.index)
            onItemFound()
            break
        } else if (topVisible && bottomVisible) {
            scrollToItem(initialIndex, initialOffset)
            break
        }
        // Jumps to index i, so the visible window moves forward one item per pass.
        scrollToItem(i)
    }
}
