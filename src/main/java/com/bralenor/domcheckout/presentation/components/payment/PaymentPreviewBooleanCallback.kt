/*
 * Supplies a file-private (Boolean) -> Unit function object that ignores its argument and returns
 * Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PaymentPreviewBooleanCallback : (Boolean) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(ignored: Boolean) = Unit
}
