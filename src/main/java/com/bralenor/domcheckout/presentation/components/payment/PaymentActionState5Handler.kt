/*
 * A singleton no-argument function object returning Unit, passable as a plain callback.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder handler for PaymentActionState 5.
 */
internal object PaymentActionState5Handler : () -> Unit {
    /**
     * Each call returns immediately because the body is empty.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
