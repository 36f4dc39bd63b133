/*
 * Fetches a category's products by looking up the current store id and cart id, then handing them
 * to the product provider with the category, deal and slot codes, and returning the provider's
 * result unchanged.
 */
package com.bralenor.domproduct.productBuilder.data.product

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.cart.GetCartUseCase
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.domain.model.Product

class GetProductListUseCaseImpl(
    private val productProvider: ProductProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val getCartUseCase: GetCartUseCase
) : GetProductListUseCase {
    override suspend fun get(
        categoryId: String,
        dealCode: String?,
        slotCode: String?
    ): DomainResult<List<Product>> {
        // Missing store info gives a null store id, which is still passed on rather than ending
        // the call with an error.
        val storeId = getInfoStoreUseCase.get()?.id
        val cartId = getCartUseCase.get()
        return productProvider.getProducts(
            storeId,
            categoryId,
            cartId,
            dealCode,
            slotCode
        )
    }
}
