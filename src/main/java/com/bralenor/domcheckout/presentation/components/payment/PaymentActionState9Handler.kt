/*
 * A singleton function object receiving a Boolean flag and returning Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder handler for PaymentActionState 9.
 */
internal object PaymentActionState9Handler : (Boolean) -> Unit {
    /**
     * True and false both reach the same empty body, so nothing changes.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(isEnabled: Boolean) {}
}
