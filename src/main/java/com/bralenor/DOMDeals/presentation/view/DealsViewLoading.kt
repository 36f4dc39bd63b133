package com.bralenor.domdeals.presentation.view

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Placeholder rows are added in this order: national title, local placeholders, spacer, national
 * placeholders, then the highlighted local placeholder.
 */
fun LazyListScope.dealsListShimmer() {
    item {
        nationalShimmerTitleItem()
    }

    // Each index gets its own item, giving six local placeholders.
    items(SHIMMER_COUNT_LOCAL) { index ->
        localShimmerItems(index)
    }

    item {
        megaSpacerItem()
    }

    // Each index gets its own item, giving three national placeholders.
    items(SHIMMER_COUNT_NATIONAL) { index ->
        nationalShimmerItems(index)
    }

    item {
        highlightLocalShimmerItem()
    }
}

private val HIGHLIGHT_LOCAL_SHIMMER_SIZE = 267f
private val LOCAL_SHIMMER_SIZE = 100f
private val NATIONAL_SHIMMER_SIZE = 456f
private val HIGHLIGHT_LOCAL_SHIMMER_TITLE_HEIGHT = 30f
private val HIGHLIGHT_LOCAL_SHIMMER_TITLE_WIDTH = 200f
/**
 * The national title shares the highlight title's height, so changing one changes both.
 */
private val NATIONAL_SHIMMER_TITLE_HEIGHT = HIGHLIGHT_LOCAL_SHIMMER_TITLE_HEIGHT
private val NATIONAL_SHIMMER_TITLE_WIDTH = 130f

/**
 * Public so tests can find these placeholders; the local tag stays private.
 */
val NATIONAL_SHIMMER_TAG = "NATIONAL_SHIMMER_TAG"
val HIGHLIGHT_LOCAL_SHIMMER_TAG = "HIGHLIGHT_LOCAL_SHIMMER_TAG"
private val LOCAL_SHIMMER_TAG = "LOCAL_SHIMMER_TAG"
val NATIONAL_SHIMMER_TITLE_TAG = "NATIONAL_SHIMMER_TITLE_TAG"
val HIGHLIGHT_LOCAL_SHIMMER_TITLE_TAG = "HIGHLIGHT_LOCAL_SHIMMER_TITLE_TAG"
val SHIMMER_COUNT_LOCAL = 6
val SHIMMER_COUNT_NATIONAL = 3
