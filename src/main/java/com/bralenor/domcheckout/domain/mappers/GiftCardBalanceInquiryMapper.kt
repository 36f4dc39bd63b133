/*
 * Turns a gift card balance inquiry response into a GiftCardBalance, passing per-card conversion
 * to an injected list mapper that accepts nullable entries.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalance
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceInquiryQuery

internal class GiftCardBalanceInquiryMapper(
    private val giftCardListMapper: Mapper<List<GiftCardBalanceInquiryQuery.GiftCard?>, List<GiftCard>>
) : Mapper<GiftCardBalanceInquiryQuery.Data, GiftCardBalance> {

    /**
     * A missing inquiry gives GiftCardBalance() with its defaults. A present inquiry with a null
     * card list gives an empty list, without calling the list mapper.
     */
    override fun map(from: GiftCardBalanceInquiryQuery.Data): GiftCardBalance =
        from.giftCardBalanceInquiry?.let {
            GiftCardBalance(
                status = it.status,
                giftCards = it.giftCards?.let { cards -> giftCardListMapper.map(cards) } ?: emptyList()
            )
        } ?: GiftCardBalance()

}
