/*
 * Keeps a file-private (String) -> Unit lambda that ignores its text argument and is excluded from
 * coverage.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val CustomizedCardWithTipPreviewCallback5 = @ExcludeFromJacocoGeneratedReport { _: String ->
    // No-op callback for the preview
}
