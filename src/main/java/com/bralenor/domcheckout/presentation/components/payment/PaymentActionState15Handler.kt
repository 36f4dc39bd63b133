/*
 * A singleton no-argument function object returning Unit, usable as a plain callback.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder handler for PaymentActionState 15.
 */
internal object PaymentActionState15Handler : () -> Unit {
    /**
     * An empty body, so each call returns immediately.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
