/*
 * Supplies a single shared callback that takes a Boolean, ignores it, keeps no state and does
 * nothing when invoked.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CopyAndPayContentLoadingPreview12Lambda1 : (Boolean) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Boolean) {
    }
}
