/*
 * A singleton no-argument function object returning Unit, usable as a plain callback.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder handler for PaymentActionState 19.
 */
internal object PaymentActionState19Handler : () -> Unit {
    /**
     * Each call returns immediately because the body is empty.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
