/*
 * Singleton (CardValidationType) -> Unit that ignores whichever validation type it is given; its
 * empty invoke changes no state.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentV2PreviewActionState13 : (CardValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: CardValidationType) { }
}
