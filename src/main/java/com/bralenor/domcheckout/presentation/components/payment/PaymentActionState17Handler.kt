/*
 * A singleton no-argument function object returning Unit, usable where a plain callback fits.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder handler for PaymentActionState 17.
 */
internal object PaymentActionState17Handler : () -> Unit {
    /**
     * The empty body makes every call return at once.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
