package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.productBuilder.data.UpdateCartProductResponse

/**
 * Interface to update a product by a cartItem
 */
interface UpdateCartProductUseCase {
    /**
     * Execution of the update product case
     *
     * @param cartProductId Id of product to be removed from cart and replace with the cart item selected
     * @param addToCartInput dto with the new product to be added to the cart
     * @param forceRemoveDeal Optional boolean to force remove deal from cart
     * @param dealCode Optional code for the deal associated with the product
     * @param slotCode Optional code for the slot in which the product is located
     * @return a DomainResult. It could be data or error
     */
    suspend fun execute(
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        forceRemoveDeal: Boolean? = null,
        dealCode: String? = null,
        slotCode: String? = null
    ): DomainResult<UpdateCartProductResponse>
}
