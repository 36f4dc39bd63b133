/*
 * A singleton function object that takes a saved card and a list of acceptable cards and yields a
 * CardStatus. It can be passed wherever a callback of that two-argument shape is expected.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard

/**
 * Placeholder callback provider for card status.
 */
internal object CardStatusProvider : (SavedCustomerCard, List<AcceptableCard>) -> CardStatus {
    /**
     * Marked for exclusion from generated coverage reports.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(
        card: SavedCustomerCard,
        cards: List<AcceptableCard>
    ): CardStatus {
        // The outcome does not depend on either argument: an empty list, a listed card or an
        // unlisted one all give DEFAULT.
        return CardStatus.DEFAULT
    }
}
