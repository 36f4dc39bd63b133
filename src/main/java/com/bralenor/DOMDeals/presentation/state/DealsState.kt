/*
 * Deals list load states. Only Success carries the list's UI model.
 */
package com.bralenor.domdeals.presentation.state

import com.bralenor.domdeals.presentation.uiModel.DealsListUIModel

sealed class DealsState {
    object Initial : DealsState()

    object Loading : DealsState()

    data class Success(val uiModel: DealsListUIModel) : DealsState()
}
