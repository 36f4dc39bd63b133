/*
 * Copies a ProductBuilder's quantity, limits and display name into UI state; null values pass
 * through unchanged.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domproduct.domain.model.ProductBuilder

data class BuilderQuantityState(
    val quantity: Int? = null,
    val minQuantity: Int? = null,
    val maxQuantity: Int? = null,
    val productName: String = ""
) {

    companion object {
        /**
         * Delivers the state through the callback exactly once rather than returning it; the name
         * comes from customOrDefaultName, brought into scope by entering ProductBuilder's
         * companion.
         */
        fun map(
            builder: ProductBuilder,
            onStateMapped: (BuilderQuantityState) -> Unit
        ) {
            with(builder) {
                onStateMapped(
                    BuilderQuantityState(
                        quantity = this.quantity,
                        minQuantity = this.minQuantity,
                        maxQuantity = this.maxQuantity,
                        productName = with(ProductBuilder) { builder.customOrDefaultName() }
                    )
                )
            }
        }
    }
}
