package com.bralenor.domcheckout.domain.giftcards

import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceApplied
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceInput
import com.bralenor.domcommons.domain.models.cart.PaymentOption
import com.bralenor.domcommons.domain.state.DomainResult

/**
 * Gift card operations for checkout.
 */
interface GiftCardsUseCase {
    suspend fun isGiftCardsEnabled(): Boolean

    /**
     * Apply one or more gift card balances to a [cartBalanceDue].
     * Fetches the balance(s) for [giftCards], then sends the fetched balances
     * to the provider to apply. Returns the applied result or a [DomainResult.Error].
     */
    suspend fun applyGiftCard(
        cartBalanceDue: Double,
        giftCards: List<GiftCardBalanceInput>,
    ): DomainResult<GiftCardBalanceApplied>

    /**
     * Drops every option whose type is a gift card and keeps the rest in their original order.
     */
    fun filterOutGiftCard(options: List<PaymentOption>): List<PaymentOption>

    /**
     * True when at least one option's type is a gift card; an empty list gives false.
     */
    fun isAcceptedByStore(options: List<PaymentOption>): Boolean
}
