/*
 * A singleton no-argument function object returning Unit, passable as a plain callback.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder handler for PaymentActionState 20.
 */
internal object PaymentActionState20Handler : () -> Unit {
    /**
     * Calling it changes nothing and is excluded from coverage.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
