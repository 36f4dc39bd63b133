/*
 * Models the content of the deal details screen as Initial, Loading or Success, and only Success
 * carries a UI model.
 */
package com.bralenor.domdeals.presentation.state

import androidx.compose.runtime.Immutable
import com.bralenor.domdeals.presentation.uiModel.DealDetailsUIModel

@Immutable
sealed class DealDetailsContentState {
    @Immutable
    data object Loading : DealDetailsContentState()

    @Immutable
    data object Initial : DealDetailsContentState()

    data class Success(
        val contentUiModel: DealDetailsUIModel
    ) : DealDetailsContentState()

    /**
     * Returns null for Loading and Initial, so callers read the model with ?. instead of casting.
     */
    fun asSuccess(): Success? = this as? Success
}
