/*
 * A singleton no-argument function object returning Unit, passable where a plain callback fits.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder handler for PaymentActionState 3.
 */
internal object PaymentActionState3Handler : () -> Unit {
    /**
     * Invoking it has no effect and is excluded from coverage.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
