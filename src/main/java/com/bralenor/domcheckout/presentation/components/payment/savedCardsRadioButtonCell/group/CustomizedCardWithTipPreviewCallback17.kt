/*
 * Declares a file-private lambda taking a CardInfoFormState and a nullable CardValidationType, so
 * callers may pass null for the second; it ignores both and returns Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val CustomizedCardWithTipPreviewCallback17 = @ExcludeFromJacocoGeneratedReport { _: CardInfoFormState, _: CardValidationType? ->
    // No-op callback for the preview
}
