/*
 * Fetches the upsell item list for one product configuration. The store id and cart id are read on
 * the caller's context, and then the provider call runs on the network dispatcher with those ids,
 * the product codes and the selected options. The provider's DomainResult is returned unchanged.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.presentation.data.builder.UpSellItemResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUpsellProductOptionsUseCaseImpl(private val provider: ProductProvider, private val storageInteractor: StorageInteractor, private val getInfoStoreUseCase: GetInfoStoreUseCase, private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO): GetUpsellProductOptionsUseCase {
    override suspend fun execute(productCode: String, virtualDealCode: String, baseCode: String, sizeCode: String, selectedOptions: List<SelectedOption>): DomainResult<List<UpSellItemResponse>> {
        // If there is no store info or no id, an empty string is sent instead of failing.
        val storeId = getInfoStoreUseCase.get()?.id ?: ""
        // A missing cart id likewise becomes an empty string.
        val cartId = storageInteractor.getCartId() ?: ""
        // Only the provider call switches dispatcher; the default is Dispatchers.IO, and the
        // constructor parameter lets callers supply another.
        return withContext(networkDispatcher) { provider.fetchUpsellList(storeId, cartId, productCode, virtualDealCode, baseCode, sizeCode, selectedOptions) }
    }
}
