/*
 * Converts each gift card in an apply-suggestion response into a domain GiftCard, one for one and
 * in the same order. The response's balance field becomes currentBalance, kept alongside the
 * amount applied and the remaining balance.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceApplySuggestionQuery

class GiftCardAppliedListMapper :
    Mapper<List<GiftCardBalanceApplySuggestionQuery.GiftCard>, List<GiftCard>> {

    override fun map(from: List<GiftCardBalanceApplySuggestionQuery.GiftCard>) =
        from.map {
            GiftCard(
                number = it.number,
                pin = it.pin,
                currentBalance = it.balance,
                amountApplied = it.amountApplied,
                remainingBalance = it.remainingBalance,
            )
        }
}
