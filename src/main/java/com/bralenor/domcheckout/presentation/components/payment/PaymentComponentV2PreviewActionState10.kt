/*
 * Singleton (CardInfoFormState, CardValidationType) -> Unit that takes a form state and a
 * validation type but neither reads nor changes them, so calling it performs no validation.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentV2PreviewActionState10 : (CardInfoFormState, CardValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: CardInfoFormState, p2: CardValidationType) { }
}
