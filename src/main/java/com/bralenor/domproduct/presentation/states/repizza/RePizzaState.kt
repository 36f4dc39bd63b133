/*
 * Models the re-pizza screen as either its starting state or a list of recent pizzas to show.
 */
package com.bralenor.domproduct.presentation.states.repizza

import com.bralenor.domcommons.domain.models.PreviousOrderPizzaUiModel

sealed class RePizzaState {
    object Initial: RePizzaState()

    data class SeeRecentItems(
        val previousOrderPizzaList: List<PreviousOrderPizzaUiModel>
    ): RePizzaState()
}
