/*
 * Holds a file-private two-argument lambda that accepts a CardInfoFormState plus a
 * CardValidationType that may be null; neither value is used and the result is Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val CustomizedCardWithTipPreviewCallback18 = @ExcludeFromJacocoGeneratedReport { _: CardInfoFormState, _: CardValidationType? ->
    // No-op callback for the preview
}
