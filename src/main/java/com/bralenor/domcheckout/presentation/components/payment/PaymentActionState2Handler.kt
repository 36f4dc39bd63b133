/*
 * A singleton no-argument function object returning Unit, usable as a plain callback.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder handler for PaymentActionState 2.
 */
internal object PaymentActionState2Handler : () -> Unit {
    /**
     * The empty body makes every call return at once.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
