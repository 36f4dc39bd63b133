/*
 * Declares a file-private lambda of type (PaymentMethodItem) -> Unit that discards the item it
 * receives; coverage reporting skips it.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val CustomizedCardWithTipPreviewCallback8 = @ExcludeFromJacocoGeneratedReport { _: PaymentMethodItem ->
    // No-op callback for the preview
}
