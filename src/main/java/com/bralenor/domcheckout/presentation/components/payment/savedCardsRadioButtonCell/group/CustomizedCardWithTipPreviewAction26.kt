/*
 * Holds a file-private lambda with no parameters and an empty body, excluded from coverage
 * reports.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val CustomizedCardWithTipPreviewAction26 = @ExcludeFromJacocoGeneratedReport {
    // No-op callback for the preview
}
