package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.presentation.data.builder.UpdateItemToCartResponse

/**
 * This interface provides a single responsibility for updating an existing cart item
 * with new product data.
 *
 * Responsibilities:
 * - Update cart item by product ID
 * - Apply deals when specified
 */
interface UpdateItemToCartUseCase {
    /**
     * Executes the update item to cart operation.
     *
     * @param cartProductId The ID of the cart product to update.
     * @param addToCartInput The product data to update in the cart.
     * @param shouldForceRemoveDeal Whether to force removal of the existing deal.
     * @param dealCode Optional deal code to apply.
     * @param slotCode Optional slot code for the deal.
     * @return DomainResult containing the updated cart item result.
     */
    suspend fun execute(
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        shouldForceRemoveDeal: Boolean? = null,
        dealCode: String? = null,
        slotCode: String? = null,
    ): DomainResult<UpdateItemToCartResponse>
}
