/*
 * Applies an inline upsell through the provider and, if the response confirms it, refreshes the
 * cart.
 */
package com.bralenor.domcart.domain.usecase.impl

import com.bralenor.domcart.domain.provider.ApplyInlineUpsellProvider
import com.bralenor.domcart.domain.usecase.InlineUpsellUseCase
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.cart.InlineUpsell
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult

class InlineUpsellUseCaseImpl(
    private val inlineUpsellProvider: ApplyInlineUpsellProvider,
    private val cartInteractor: CartInteractor,
) : InlineUpsellUseCase {

    override suspend fun applyInlineUpsell(inlineUpsell: InlineUpsell): DomainResult<Unit> {
        val response = inlineUpsellProvider.applyUpsell(inlineUpsell)

        // Only an applyUpsell of exactly true maps to Unit; false or null map to null.
        return response.toDomainResult { data ->
            if (data.applyUpsell == true) Unit else null
        }.also { result ->
            if (result is DomainResult.Success) {
                // The cart is refreshed only after a Success result, so a rejected upsell leaves
                // it unchanged.
                cartInteractor.updateCart()
            }
        }
    }
}
