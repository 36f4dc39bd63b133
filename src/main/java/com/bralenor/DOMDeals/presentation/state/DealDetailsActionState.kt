/*
 * Models the one-off actions the deal details screen can trigger. The class is sealed, so a when
 * over it covers going back, deal added, loyalty navigation and auto-redirect.
 */
package com.bralenor.domdeals.presentation.state

import androidx.compose.runtime.Immutable
import com.bralenor.domdeals.presentation.uiModel.SlotRedirectionUIModel

@Immutable
sealed class DealDetailsActionState {
    @Immutable
    data object BackState : DealDetailsActionState()

    @Immutable
    data object DealAdded : DealDetailsActionState()

    /**
     * The deal code may be null, so the loyalty destination must cope with a missing code.
     */
    @Immutable
    data class NavigateToLoyalty(val dealCode: String?) : DealDetailsActionState()

    @Immutable
    data class AutoRedirect(val data: SlotRedirectionUIModel) : DealDetailsActionState()

}
