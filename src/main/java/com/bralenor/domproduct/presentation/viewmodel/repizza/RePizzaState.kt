/*
 * Screen state for the repizza view: Initial until recent items are shown, then SeeRecentItems
 * carrying a possibly null list of previous-order pizzas.
 */
package com.bralenor.domproduct.presentation.viewmodel.repizza

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.rePizza.PreviousOrderPizzaViewData

@ExcludeFromJacocoGeneratedReport
sealed class RePizzaState {
    data object Initial : RePizzaState()

    data class SeeRecentItems(
        val previousOrderPizzaList: List<PreviousOrderPizzaViewData>?
    ) : RePizzaState()
}
