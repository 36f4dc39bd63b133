/*
 * Holds a file-private lambda that takes no arguments, returns Unit and is excluded from coverage
 * reports.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val CustomizedCardWithTipPreviewAction15 = @ExcludeFromJacocoGeneratedReport {
    // No-op callback for the preview
}
