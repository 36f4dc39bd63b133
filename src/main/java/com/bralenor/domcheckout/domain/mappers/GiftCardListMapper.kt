/*
 * Converts gift card entries from the balance inquiry query into domain GiftCard objects, skipping
 * null entries.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceInquiryQuery

internal class GiftCardListMapper : Mapper<List<GiftCardBalanceInquiryQuery.GiftCard?>, List<GiftCard>> {
    override fun map(from: List<GiftCardBalanceInquiryQuery.GiftCard?>): List<GiftCard> =
        mutableListOf<GiftCard>().apply {
            from.forEach {
                // Null entries are dropped, so the result can be shorter than the input. For
                // example, [card, null, card] gives two cards in input order. The query's balance
                // field becomes currentBalance.
                it?.let { giftCard ->
                    this.add(
                        GiftCard(
                            number = giftCard.number,
                            pin = giftCard.pin,
                            currentBalance = giftCard.balance,
                            status = giftCard.status
                        )
                    )
                }
            }
        }
}
