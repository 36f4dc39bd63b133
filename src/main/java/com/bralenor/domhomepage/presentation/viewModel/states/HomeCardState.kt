/*
 * Load state of the home pager's cards: loading, loaded (the list may be null), or failed.
 */
package com.bralenor.domhomepage.presentation.viewModel.states

import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel

sealed class HomeCardState {
    data object Loading : HomeCardState()
    data class Success(val cards: List<CardUIModel>?) : HomeCardState()
    data object Error : HomeCardState()
}
