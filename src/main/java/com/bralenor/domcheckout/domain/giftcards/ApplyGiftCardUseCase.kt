/*
 * Contract for applying gift cards: it takes the cart's balance due and the cards, suspends, and
 * returns the applied balance as a domain result.
 */
package com.bralenor.domcheckout.domain.giftcards

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceApplied
import com.bralenor.domcommons.domain.state.DomainResult

interface ApplyGiftCardUseCase {
    suspend operator fun invoke(
        cartBalanceDue: Double,
        giftCards: List<GiftCard>,
    ): DomainResult<GiftCardBalanceApplied>
}
