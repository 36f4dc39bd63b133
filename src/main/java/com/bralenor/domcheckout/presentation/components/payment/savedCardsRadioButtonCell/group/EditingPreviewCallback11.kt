/*
 * Keeps a file-private lambda of type (SavedCustomerCard) -> Unit that ignores the card passed in;
 * coverage reporting excludes it.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val EditingPreviewCallback11 = @ExcludeFromJacocoGeneratedReport { _: SavedCustomerCard ->
    // No-op callback for the preview
}
