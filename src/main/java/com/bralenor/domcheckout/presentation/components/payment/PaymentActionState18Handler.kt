/*
 * A singleton no-argument function object returning Unit, passable as a plain callback.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder handler for PaymentActionState 18.
 */
internal object PaymentActionState18Handler : () -> Unit {
    /**
     * Invoking it has no effect and is excluded from coverage.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
