/*
 * Defines a file-private (Boolean) -> Unit lambda that discards the flag it receives and is
 * excluded from coverage.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val CustomizedCardWithTipPreviewCallback16 = @ExcludeFromJacocoGeneratedReport { _: Boolean ->
    // No-op callback for the preview
}
