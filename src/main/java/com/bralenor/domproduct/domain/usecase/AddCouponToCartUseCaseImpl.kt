/*
 * Applies a coupon by reading the stored cart id and current store id, then delegating to the
 * product provider on the injected dispatcher, IO by default.
 */
package com.bralenor.domproduct.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.domain.model.AddCouponToCart
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddCouponToCartUseCaseImpl(
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val productProvider: ProductProvider,
    private val storageInteractor: StorageInteractor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AddCouponToCartUseCase {
    override suspend fun execute(
        couponCode: String,
        addToCartInput: AddToCartInputData
    ): DomainResult<AddCouponToCart> {
        // Both ids are read before switching dispatchers, so those lookups run in the caller's
        // context.
        val id = storageInteractor.getCartId()
        val idStore = getInfoStoreUseCase.get()?.id
        return withContext(dispatcher) {
            productProvider.addCouponToCart(
                storeId = idStore ?: "", cartId = id ?: "",
                couponCode, addToCartInput
            )
        }
    }
}
