/*
 * Quick-adds product codes under a deal through CartProvider and turns the response into a
 * DomainResult carrying a Boolean.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.dompiecraftdsm.extensions.isTrue

class AddDealWithProductsUseCaseImpl(
    private val cartProvider: CartProvider,
) : AddDealWithProductsUseCase {
    override suspend operator fun invoke(
        dealCode: String,
        products: List<String>,
    ): DomainResult<Boolean> = cartProvider
        .quickAddProducts(dealCode, products)
        .toDomainResult { it.quickAddProducts.isTrue() }
}
