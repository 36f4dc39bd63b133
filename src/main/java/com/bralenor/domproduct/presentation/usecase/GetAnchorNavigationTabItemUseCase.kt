/*
 * Declares the mapping from builder topping groups to the anchor navigation tabs shown for them.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domproduct.presentation.states.builder.BuilderTabItem
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel

interface GetAnchorNavigationTabItemUseCase {
    fun execute(toppings: List<BuilderToppingsUiModel>): List<BuilderTabItem>
}
