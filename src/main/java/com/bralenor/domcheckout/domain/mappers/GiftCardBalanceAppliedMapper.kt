/*
 * Converts the gift card balance-apply suggestion from the GraphQL query into the domain
 * GiftCardBalanceApplied. The original and remaining cart balances are copied as they are, and the
 * card list is handed to an injected list mapper.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceApplied
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceApplySuggestionQuery

/**
 * The list mapper is injected, so how each suggested card becomes a domain GiftCard is decided by
 * that mapper and not here.
 */
internal class GiftCardBalanceAppliedMapper(
    private val giftCardAppliedListMapper: Mapper<
        List<GiftCardBalanceApplySuggestionQuery.GiftCard>,
        List<GiftCard>
        >
) :
    Mapper<GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion, GiftCardBalanceApplied> {

    override fun map(from: GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion): GiftCardBalanceApplied =
        GiftCardBalanceApplied(
            originalCartBalanceDue = from.originalCartBalanceDue,
            remainingCartBalanceDue = from.remainingCartBalanceDue,
            giftCards = giftCardAppliedListMapper.map(from.giftCards)
        )
}
