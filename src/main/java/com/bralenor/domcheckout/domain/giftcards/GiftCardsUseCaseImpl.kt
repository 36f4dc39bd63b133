/*
 * Handles gift cards at checkout. Applying cards takes two provider calls: first a balance
 * inquiry, mapped into a GiftCardBalance. Only when that succeeds with usable cards are those
 * cards sent back as an apply-suggestion request, and the response is mapped into
 * GiftCardBalanceApplied. The enabled check delegates to the feature use case. The two
 * payment-option helpers only inspect each option's type.
 */
package com.bralenor.domcheckout.domain.giftcards

import com.bralenor.domcheckout.data.providers.GiftCardProvider
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalance
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceApplied
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceInput
import com.bralenor.domcheckout.domain.usecase.GiftCardsFeatureUseCase
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.PaymentOption
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceApplySuggestionQuery
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceInquiryQuery
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceApplySuggestionInput
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError

class GiftCardsUseCaseImpl(
    private val giftCardsFeatureUseCase: GiftCardsFeatureUseCase,
    private val giftCardProvider: GiftCardProvider,
    private val giftCardBalanceInquiryMapper: Mapper<GiftCardBalanceInquiryQuery.Data, GiftCardBalance>,
    private val giftCardBalanceAppliedMapper: Mapper<GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion, GiftCardBalanceApplied>,
) : GiftCardsUseCase {

    override suspend fun isGiftCardsEnabled(): Boolean {
        return giftCardsFeatureUseCase.isGiftCardsEnabled()
    }

    override suspend fun applyGiftCard(
        cartBalanceDue: Double,
        giftCards: List<GiftCardBalanceInput>,
    ): DomainResult<GiftCardBalanceApplied> {
        val balanceResult = giftCardProvider.getGiftCardBalance(giftCards)
            .toDomainResult { giftCardBalanceInquiryMapper.map(it) }
        // An inquiry error is returned unchanged, so the apply request is never sent after a
        // failed inquiry.
        if (balanceResult is DomainResult.Error) return balanceResult
        val balance = (balanceResult as DomainResult.Success<GiftCardBalance>).data
        // If the inquiry returns no cards, or hasNoBalance reports nothing usable, this returns an
        // unknown-error result and does not ask the provider to apply anything.
        if (balance.giftCards.isEmpty() || balance.hasNoBalance()) {
            return DomainResult.Error(
                DOMHandlingError(mapOf(DOMError.Unknown to ""))
            )
        }
        return giftCardProvider.applyGiftCard(
            GiftCardBalanceApplySuggestionInput(
                cartBalanceDue = cartBalanceDue,
                giftCards = balance.giftCards.map { it.toGiftCardBalanceInputApollo() },
            )
        ).toDomainResult { giftCardBalanceAppliedMapper.map(it.giftCardBalanceApplySuggestion) }
    }

    override fun filterOutGiftCard(options: List<PaymentOption>) =
        options.filter { !it.type.isGiftCard() }

    override fun isAcceptedByStore(options: List<PaymentOption>) =
        if (options.isEmpty())
            false
        else options.any { it.type.isGiftCard() }
}
