/*
 * A singleton function object shaped as (CardInfoFormState, CardValidationType) to Unit. It can be
 * handed to any caller expecting a two-argument form-validation callback.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder handler for PaymentActionState 10.
 */
internal object PaymentActionState10Handler : (CardInfoFormState, CardValidationType) -> Unit {
    /**
     * The body is empty, so the given form state is left as it was, whatever validation type
     * arrives.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(
        state: CardInfoFormState,
        type: CardValidationType
    ) {
    }
}
