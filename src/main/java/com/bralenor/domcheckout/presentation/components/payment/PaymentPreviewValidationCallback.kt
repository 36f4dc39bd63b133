/*
 * Supplies a file-private (CardValidationType) -> Unit function object that accepts any validation
 * type, ignores it and does nothing.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PaymentPreviewValidationCallback : (CardValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(ignored: CardValidationType) = Unit
}
