/*
 * Produces a formatted delivery fee only when two things hold: the market config enables showing
 * it, and the stored store is a delivery store. Otherwise the result is null.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import kotlinx.coroutines.flow.first

class GetDeliveryFeeUseCaseImpl(
    private val marketConfigRepository: MarketConfigRepository,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val formatPriceUseCase: FormatPriceUseCase,
    private val cartInteractor: CartInteractor
) : GetDeliveryFeeUseCase {

    override suspend fun getFee(): String? {
        if (!marketConfigRepository.showDeliveryFee()) {
            return null
        }
        val storeInfo = getInfoStoreUseCase.get()
        return if (storeInfo?.isDelivery == true) {
            // first() suspends until the cart flow emits, then takes that one cart. A null cart or
            // fee gives null instead of a formatted price.
            val cart = cartInteractor.cartUpdatedFlow.first()
            cart?.deliveryFee?.let {
                formatPriceUseCase.invoke(it)
            }
        } else {
            null
        }
    }
}
