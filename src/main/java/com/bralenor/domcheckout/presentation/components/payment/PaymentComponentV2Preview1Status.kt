/*
 * Singleton (SavedCustomerCard, List<AcceptableCard>) -> CardStatus that reads neither argument
 * and always yields CardStatus.DEFAULT.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard

/**
 * The acceptable-card list is never consulted, so even an empty list, or one that does not match
 * the card, still produces DEFAULT.
 */
internal object PaymentComponentV2Preview1Status : (SavedCustomerCard, List<AcceptableCard>) -> CardStatus {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(card: SavedCustomerCard, it: List<AcceptableCard>): CardStatus = CardStatus.DEFAULT
}
