/*
 * Builds a network suggestion input from the balance due and the cards, asks the gift-card
 * provider for a suggestion, and maps the response into the domain model.
 */
package com.bralenor.domcheckout.domain.giftcards

import com.bralenor.domcheckout.data.providers.GiftCardProvider
import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceApplied
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceApplySuggestionQuery
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceApplySuggestionInput

class ApplyGiftCardUseCaseImpl(
    private val giftCardProvider: GiftCardProvider,
    private val giftCardBalanceAppliedMapper: Mapper<GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion, GiftCardBalanceApplied>,
) : ApplyGiftCardUseCase {

    override suspend fun invoke(
        cartBalanceDue: Double,
        giftCards: List<GiftCard>,
    ): DomainResult<GiftCardBalanceApplied> {
        val input = GiftCardBalanceApplySuggestionInput(
            cartBalanceDue = cartBalanceDue,
            giftCards = giftCards.map {
                // Each card is converted with its own extension, so the input list keeps the same
                // order and size as the given cards.
                it.toGiftCardBalanceInputApollo()
            },
        )

        return giftCardProvider.applyGiftCard(input).toDomainResult {
            giftCardBalanceAppliedMapper.map(it.giftCardBalanceApplySuggestion)
        }
    }
}
