/*
 * Fetches previous-order categories by collecting the current store id and the cart value from
 * their use cases, then handing both to the product provider.
 */
package com.bralenor.domproduct.productBuilder.domain.category

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.cart.GetCartUseCase
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.domain.model.PreviousOrderCategory

class GetPreviousOrderCategoriesUseCaseImpl(
    private val productProvider: ProductProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val getCartUseCase: GetCartUseCase
) : GetPreviousOrderCategoriesUseCase {
    override suspend fun get(): DomainResult<List<PreviousOrderCategory>> {
        // Arguments are evaluated in the order written, so the store lookup runs before the cart
        // lookup. A missing store gives an empty id rather than stopping the call.
        return productProvider.previousOrderCategories(
            storeId = getInfoStoreUseCase.get()?.id.orEmpty(),
            cartId = getCartUseCase.get()
        )
    }
}
