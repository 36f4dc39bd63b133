package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.presentation.states.builder.TabItemEnum

/**
 * Maps the topping groups into builder state through the same callbacks; checkbox mode and helper
 * text are both off unless the caller enables them.
 */
interface MapToppingsStateUseCase {
    suspend fun execute(
        productBuilder: ProductBuilder,
        addToAnchorInvoked: (String, TabItemEnum) -> Unit,
        addToSelectedOptions: (Any) -> Unit,
        addToListInvoke: (Any) -> Unit,
        isCheckboxEnabledForPizzaBuilders: Boolean = false,
        showToppingHelperText: Boolean = false
    )
}
