/*
 * A singleton function object taking a CardValidationType and returning Unit, usable as a
 * one-argument validation callback.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder handler for PaymentActionState 7.
 */
internal object PaymentActionState7Handler : (CardValidationType) -> Unit {
    /**
     * Returns at once for every type value, excluded from coverage reports.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(type: CardValidationType) {}
}
