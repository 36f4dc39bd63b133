package com.bralenor.domcheckout.domain.giftcards

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceInput

/**
 * Converts a [GiftCard] into the [GiftCardBalanceInput] apollo type expected when calling the
 * apply gift card balance suggestion API.
 */
fun GiftCard.toGiftCardBalanceInputApollo() =
    GiftCardBalanceInput(
        number = number,
        pin = pin,
        balance = currentBalance,
    )
