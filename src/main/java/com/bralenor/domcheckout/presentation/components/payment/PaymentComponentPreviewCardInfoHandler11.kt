/*
 * Singleton callback taking a CardInfoFormState and a nullable CardValidationType. Its invoke
 * ignores both, accepts a null type, and leaves the form state unchanged.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentPreviewCardInfoHandler11 : (CardInfoFormState, CardValidationType?) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(state: CardInfoFormState, type: CardValidationType?) {}
}
