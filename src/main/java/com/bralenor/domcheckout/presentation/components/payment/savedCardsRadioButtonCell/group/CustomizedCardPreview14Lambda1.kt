/*
 * Holds one shared two-argument callback on CardInfoFormState and CardValidationType whose invoke
 * returns at once without reading either argument.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Because invoke has an empty body, any form state and validation type, null-free by their types,
 * give the same Unit result.
 */
internal object CustomizedCardPreview14Lambda1 : Function2<CardInfoFormState, CardValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(state: CardInfoFormState, type: CardValidationType) {
    }
}
