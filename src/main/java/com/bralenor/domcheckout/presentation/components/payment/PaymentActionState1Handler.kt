/*
 * A singleton function object taking a PaymentMethodItem, usable wherever a callback receiving
 * such an item is expected.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.PaymentMethodItem

/**
 * Placeholder handler for PaymentActionState 1.
 */
internal object PaymentActionState1Handler : (PaymentMethodItem) -> Unit {
    /**
     * Any item passed in leads to the same empty body, with nothing changed.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(item: PaymentMethodItem) {}
}
