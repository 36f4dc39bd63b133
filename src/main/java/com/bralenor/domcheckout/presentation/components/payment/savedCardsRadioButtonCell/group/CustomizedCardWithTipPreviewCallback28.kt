/*
 * Holds a file-private lambda accepting a nullable Double and a nullable Validation, so either may
 * be null; it ignores both.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.validations.Validation

private val CustomizedCardWithTipPreviewCallback28 = @ExcludeFromJacocoGeneratedReport { _: Double?, _: Validation? ->
    // No-op callback for the preview
}
