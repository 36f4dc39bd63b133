/*
 * A singleton function object taking a SavedCustomerCard and returning Unit, usable as a one-card
 * callback.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder handler for PaymentActionState 4.
 */
internal object PaymentActionState4Handler : (SavedCustomerCard) -> Unit {
    /**
     * Every card passed in leads to the same empty body, so nothing is changed.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(card: SavedCustomerCard) {}
}
