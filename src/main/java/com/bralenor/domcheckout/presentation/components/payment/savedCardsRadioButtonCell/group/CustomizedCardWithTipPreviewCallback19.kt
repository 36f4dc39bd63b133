/*
 * Keeps a file-private lambda of type (CardValidationType) -> Unit whose argument is ignored;
 * coverage reporting skips it.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val CustomizedCardWithTipPreviewCallback19 = @ExcludeFromJacocoGeneratedReport { _: CardValidationType ->
    // No-op callback for the preview
}
