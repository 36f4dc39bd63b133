/*
 * Turns each first-visible-item index into tab and top bar state. Under TalkBack, only top bar
 * visibility changes. Otherwise, while isManualScroll is true, the index goes through
 * adjustIndexForManualScroll with uiModel, and the result becomes the selected tab.
 */
package com.bralenor.domproduct.productBuilder.presentation.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates tab selection and top bar visibility as the first visible list
 * item changes.
 */
internal class TopBarTabCollector(
    private val productBuilderContentData: ProductBuilderContentData,
    private val showTopBar: MutableState<Boolean>,
    private val uiModel: ProductBuilderUIModel,
    private val isManualScroll: MutableState<Boolean>,
    private val selectedTabIndex: MutableIntState
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // The TalkBack branch takes precedence over manual scrolling: index 0 shows the top bar
        // and index 3 hides it.
        if (productBuilderContentData.isTalkbackEnabled) {
            showTopBar.value = value == 0
        } else if (isManualScroll.value) {
            val i = adjustIndexForManualScroll(value, uiModel)
            selectedTabIndex.intValue = i
            // When neither branch applies, all state stays unchanged.
            showTopBar.value = true
        }
    }
}
