/*
 * Singleton (CardValidationType) -> Unit whose invoke discards the validation type passed in and
 * has no effect on anything.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentV2PreviewActionState12 : (CardValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: CardValidationType) { }
}
