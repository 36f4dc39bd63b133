/*
 * Singleton function from a SavedCustomerCard and a list of AcceptableCard to a CardStatus. Its
 * invoke ignores both inputs, so every card gets CardStatus.DEFAULT, even when the list is empty.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard

internal object PaymentComponentPreviewCardStatusProvider : (SavedCustomerCard, List<AcceptableCard>) -> CardStatus {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(card: SavedCustomerCard, cards: List<AcceptableCard>) = CardStatus.DEFAULT
}
