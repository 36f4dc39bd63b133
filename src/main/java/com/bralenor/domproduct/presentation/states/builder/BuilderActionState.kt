/*
 * Defines the closed set of action events a builder screen can receive. Each subclass is one
 * outcome, with any item name, message or topping data it needs to react.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel

@ExcludeFromJacocoGeneratedReport
sealed class BuilderActionState {
    data class OnItemAddedToCart(val itemName: String) : BuilderActionState()
    data class OnItemAddedToDeal(val itemName: String) : BuilderActionState()
    data object OnDealRemoved : BuilderActionState()
    data object OnMoveToTheTop : BuilderActionState()
    data object OnItemUpdated : BuilderActionState()
    data object Initial : BuilderActionState()
    /**
     * Carries the product code together with the topping models to show when more toppings are
     * requested.
     */
    data class OnAddMoreToppingsClick(
        val productCode: String,
        val builderToppingsUiModel: List<BuilderToppingsUiModel>
    ) : BuilderActionState()

    data class OnRewardAddedToCart(
        val message: String
    ) : BuilderActionState()
}
