/*
 * Load state of the home header: not started, loading, the header model to show, or failed.
 */
package com.bralenor.domhomepage.presentation.viewModel.states

import com.bralenor.domhomepage.presentation.viewModel.models.HomeHeaderUIModel

sealed class HomeHeaderState {
    data object Initial : HomeHeaderState()
    data object Loading : HomeHeaderState()
    data class ShowHeader(val homeHeaderUIModel: HomeHeaderUIModel) : HomeHeaderState()
    data object Error : HomeHeaderState()
}
