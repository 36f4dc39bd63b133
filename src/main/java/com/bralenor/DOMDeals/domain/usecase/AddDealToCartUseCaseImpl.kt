/*
 * Adds a deal to the current cart by reading the stored cart ID and store ID, building a
 * DealsProviderInput with them and the caller's deal and upsell data, and passing it to
 * DealsProvider. The provider's result is returned unchanged, and an add-to-cart analytics event
 * fires only when that result is a Success.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.data.deal.DealsProviderInput
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.deal.AddDealToCartUseCase
import com.bralenor.domcommons.presentation.models.BundleInputUi
import com.bralenor.domdeals.data.DealsProvider
import com.bralenor.domnetworksdk.handler.DOMHandlingError

internal class AddDealToCartUseCaseImpl(
    private val dealsProvider: DealsProvider,
    private val storageInteractor: StorageInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
) : AddDealToCartUseCase {

    override suspend fun addDealToCart(
        dealCode: String,
        productUpsellCode: String?,
        productsUpsellToAdd: List<String>?,
        upsellsToAdd: List<BundleInputUi>?,
    ): DomainResult<AddDealToCartResponse> {

        // With no cart or no store, nothing is sent and a plain DOMHandlingError is returned,
        // without the MISSING_CART_ID entry the pending-upsell use case uses.
        val cartId = storageInteractor.getCartId() ?: return DomainResult.Error(
            DOMHandlingError()
        )
        val storeId = storageInteractor.getStore()?.id ?: return DomainResult.Error(
            DOMHandlingError()
        )

        val input = DealsProviderInput(
            storeId = storeId,
            cartId = cartId,
            dealCode = dealCode,
            upsellsToAdd = upsellsToAdd,
            productUpsellCode = productUpsellCode.orEmpty(),
            productsUpsellToAdd = productsUpsellToAdd,
            null,
            null,
            null,
        )

        // also keeps the provider result as the return value, so tracking never changes what
        // callers see.
        return dealsProvider.addDealToCart(input).also {
            if (it is DomainResult.Success) {
                analyticsInteractor.trackAddToCart()
            }
        }
    }
}
