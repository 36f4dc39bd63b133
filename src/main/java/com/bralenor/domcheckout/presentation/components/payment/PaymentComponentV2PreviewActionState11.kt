/*
 * Singleton (CardInfoFormState, CardValidationType) -> Unit with an empty invoke, so the form
 * state and validation type it receives are dropped and nothing is validated or updated.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentV2PreviewActionState11 : (CardInfoFormState, CardValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: CardInfoFormState, p2: CardValidationType) { }
}
