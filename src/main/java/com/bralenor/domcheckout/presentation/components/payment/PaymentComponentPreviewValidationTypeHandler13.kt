/*
 * Singleton (CardValidationType) -> Unit callback whose invoke takes a non-null
 * CardValidationType, ignores it, and changes no state.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentPreviewValidationTypeHandler13 : (CardValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(type: CardValidationType) {}
}
