/*
 * Holds a file-private lambda taking no arguments and returning Unit, excluded from coverage
 * reports.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val EditingPreviewAction10 = @ExcludeFromJacocoGeneratedReport {
    // No-op callback for the preview
}
