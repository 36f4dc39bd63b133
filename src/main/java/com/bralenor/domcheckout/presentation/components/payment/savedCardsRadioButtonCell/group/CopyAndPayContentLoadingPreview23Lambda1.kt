/*
 * Supplies a single shared, argument-free callback that performs no work when invoked.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CopyAndPayContentLoadingPreview23Lambda1 : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
