/*
 * A private singleton two-argument function that maps a SavedCustomerCard and a list of
 * AcceptableCard to a CardStatus, reading neither input.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard

private object GiftCardDisclaimerStatusProvider : Function2<SavedCustomerCard, List<AcceptableCard>, CardStatus> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: SavedCustomerCard, p2: List<AcceptableCard>): CardStatus {
        // Every call yields DEFAULT, even for an empty list or a card missing from it.
        return CardStatus.DEFAULT
    }
}
