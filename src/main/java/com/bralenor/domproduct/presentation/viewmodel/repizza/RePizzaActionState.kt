/*
 * Holds the single-shot actions exposed by RePizzaContract.rePizzaActionState, with Initial as the
 * resting value, and both added cases carry the product name.
 */
package com.bralenor.domproduct.presentation.viewmodel.repizza

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class RePizzaActionState {

    @Stable
    data object Initial : RePizzaActionState()

    @Immutable
    data class OnPizzaAdded(
        val productName: String
    ) : RePizzaActionState()

    /**
     * Has the same payload as OnPizzaAdded; only the type marks that it went to a deal.
     */
    @Immutable
    data class OnPizzaAddedToDeal(
        val productName: String
    ) : RePizzaActionState()
}
