/*
 * A contract for turning a ProductBuilder's extra topping groups into UI state, with results
 * reported through three caller callbacks.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.presentation.states.builder.TabItemEnum

/**
 * Results come back through the callbacks, not a return value.
 */
interface MapAdditionalToppingsStateUseCase {
    suspend fun execute(
        productBuilder: ProductBuilder,
        addToAnchorInvoked: (String, TabItemEnum) -> Unit,
        addToSelectedOptions: (Any) -> Unit,
        addToListInvoke: (Any) -> Unit
    )
}
