/*
 * Adds a coupon to the current cart for a slot and product, reading the cart id from storage and
 * the store id from the store info use case. The provider call then runs on an injectable
 * dispatcher.
 */
package com.bralenor.domproduct.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.domain.model.AddCouponToCart
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuickAddCouponToCartUseCaseImpl(
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val productProvider: ProductProvider,
    private val storageInteractor: StorageInteractor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : QuickAddCouponToCartUseCase {
    override suspend fun execute(
        couponCode: String,
        slotCode: String,
        productCode: String,
    ): DomainResult<AddCouponToCart> {
        // A missing cart or store id becomes an empty string, and the call is still made with it.
        val cartId = storageInteractor.getCartId().orEmpty()
        val storeId = getInfoStoreUseCase.get()?.id.orEmpty()
        // Only the provider call moves to the dispatcher, which defaults to Dispatchers.IO and can
        // be replaced in tests; both ids are read first, in the caller's context.
        return withContext(dispatcher) {
            productProvider.quickAddCouponToCart(storeId, cartId, couponCode, slotCode, productCode)
        }
    }
}
