/*
 * Fills a lazy list with placeholder shimmer entries in a fixed order: a title,
 * SHIMMER_COUNT_LOCAL local items, a spacer, SHIMMER_COUNT_NATIONAL national items, then one
 * highlight local item. With counts of 6 and 3, that makes 1 + 6 + 1 + 3 + 1 = 12 entries. The
 * sizes and tags below are shared with the item composables.
 */
package com.bralenor.domdeals.presentation.view

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.dealsListShimmer() {
    item {
        NationalShimmerTitleItem()
    }

    // Each item receives its position, from 0 to count minus 1.
    items(SHIMMER_COUNT_LOCAL) { index ->
        LocalShimmerItems(index)
    }

    item {
        MegaSpacerItem()
    }

    items(SHIMMER_COUNT_NATIONAL) { index ->
        NationalShimmerItems(index)
    }

    item {
        HighlightLocalShimmerItem()
    }
}

internal val HIGHLIGHT_LOCAL_SHIMMER_SIZE = 267.dp
internal val LOCAL_SHIMMER_SIZE = 100.dp
internal val NATIONAL_SHIMMER_SIZE = 456.dp
internal val HIGHLIGHT_LOCAL_SHIMMER_TITLE_HEIGHT = 30.dp
internal val HIGHLIGHT_LOCAL_SHIMMER_TITLE_WIDTH = 200.dp
/**
 * Both title shimmers use the same height, 30.dp; only their widths differ.
 */
internal val NATIONAL_SHIMMER_TITLE_HEIGHT = HIGHLIGHT_LOCAL_SHIMMER_TITLE_HEIGHT
internal val NATIONAL_SHIMMER_TITLE_WIDTH = 130.dp

val NATIONAL_SHIMMER_TAG = "NATIONAL_SHIMMER_TAG"
val HIGHLIGHT_LOCAL_SHIMMER_TAG = "HIGHLIGHT_LOCAL_SHIMMER_TAG"
internal val LOCAL_SHIMMER_TAG = "LOCAL_SHIMMER_TAG"
val NATIONAL_SHIMMER_TITLE_TAG = "NATIONAL_SHIMMER_TITLE_TAG"
val HIGHLIGHT_LOCAL_SHIMMER_TITLE_TAG = "HIGHLIGHT_LOCAL_SHIMMER_TITLE_TAG"
val SHIMMER_COUNT_LOCAL = 6
val SHIMMER_COUNT_NATIONAL = 3
