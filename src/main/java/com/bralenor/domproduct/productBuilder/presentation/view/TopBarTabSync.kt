/*
 * Connects a LazyListState to TopBarTabCollector so that tab selection and top bar visibility
 * follow scrolling. The caller's MutableState objects pass through as they are, so the collector
 * writes directly into the caller's state.
 */
package com.bralenor.domproduct.productBuilder.presentation.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel

/**
 * Observes the first visible list item and updates tab selection and top bar
 * visibility accordingly.
 */
internal suspend fun LazyListState.observeFirstVisibleTab(
    productBuilderContentData: ProductBuilderContentData,
    showTopBar: MutableState<Boolean>,
    uiModel: ProductBuilderUIModel,
    isManualScroll: MutableState<Boolean>,
    selectedTabIndex: MutableIntState
) {
    // snapshotFlow emits only when the index changes, and collect suspends until the calling
    // coroutine is cancelled.
    snapshotFlow { firstVisibleItemIndex }.collect(
        TopBarTabCollector(
            productBuilderContentData,
            showTopBar,
            uiModel,
            isManualScroll,
            selectedTabIndex
        )
    )
}
