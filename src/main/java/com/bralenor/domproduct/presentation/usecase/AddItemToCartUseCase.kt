/*
 * Declares the contract for adding a product to the cart, returning a DomainResult that wraps the
 * add-to-cart response.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.presentation.data.builder.AddItemToCartResponse

interface AddItemToCartUseCase {
    suspend fun execute(addToCartInputData: AddToCartInputData): DomainResult<AddItemToCartResponse>
}
