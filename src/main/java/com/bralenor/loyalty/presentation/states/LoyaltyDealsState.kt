/*
 * Closed set of deal loading states, where only Success carries data, as a list of UI models.
 */
package com.bralenor.loyalty.presentation.states

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel

@ExcludeFromJacocoGeneratedReport
sealed class LoyaltyDealsState {

    object Initial : LoyaltyDealsState()

    object Loading : LoyaltyDealsState()

    /**
     * Carries no cause or message.
     */
    object Error : LoyaltyDealsState()

    data class Success(
        val deals: List<LoyaltyDealsUiModel>
    ) : LoyaltyDealsState()

    /**
     * Member extension, so callable only inside this class's scope; it returns null for Initial,
     * Loading and Error.
     */
    fun LoyaltyDealsState.asSuccess(): Success? = this as? Success
}
