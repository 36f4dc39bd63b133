/*
 * A toppings mapping contract with typed callbacks, plus the typealiases that name those callback
 * shapes.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.presentation.states.builder.TabItemEnum

interface MapToppingsStateUseCase {
    /**
     * Both flags default to false, so callers may omit them.
     */
    suspend fun execute(
        productBuilder: ProductBuilder,
        addToAnchorInvoked: AnchorPositionInvokeToggle,
        addToSelectedOptions: AddToSelectedOptionsInvoke,
        addToListInvoke: AddToListToppingsInvoke,
        isCheckboxEnabledForPizzaBuilders: Boolean = false,
        showToppingHelperText: Boolean = false
    )
}

/**
 * The anchor title here is nullable, unlike the (String, TabItemEnum) callback in
 * MapAdditionalToppingsStateUseCase.
 */
typealias AnchorPositionInvokeToggle = (String?, TabItemEnum) -> Unit
/**
 * Receives one SelectedOption per call.
 */
typealias AddToSelectedOptionsInvoke = (SelectedOption) -> Unit
/**
 * Receives one topping state per call.
 */
typealias AddToListToppingsInvoke = (BuilderBaseToppingState) -> Unit
