/*
 * Keeps a file-private lambda of type (CardValidationType) -> Unit that ignores its argument; the
 * annotation excludes it from coverage reports.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val CustomizedCardWithTipPreviewCallback14 = @ExcludeFromJacocoGeneratedReport { _: CardValidationType ->
    // No-op callback for the preview
}
