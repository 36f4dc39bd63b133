/*
 * Defines a file-private lambda that takes one CardValidationType, does nothing with it and
 * returns Unit, outside coverage.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val CustomizedCardWithTipPreviewCallback20 = @ExcludeFromJacocoGeneratedReport { _: CardValidationType ->
    // No-op callback for the preview
}
