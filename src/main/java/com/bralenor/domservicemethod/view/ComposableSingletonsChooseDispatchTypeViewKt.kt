package com.bralenor.domservicemethod.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item contents of the dispatch type view.
internal object ChooseDispatchTypeViewItems {

    /**
     * Held as a fixed value so the same lambda instance is reused for the shimmer item across
     * recompositions.
     */
    val invokeShimmerItem: @Composable LazyItemScope.() -> Unit = {
        ChooseDispatchShimmer()
    }

    val invokeTitleItem: @Composable LazyItemScope.() -> Unit = {
        CreateTitle()
    }
}
