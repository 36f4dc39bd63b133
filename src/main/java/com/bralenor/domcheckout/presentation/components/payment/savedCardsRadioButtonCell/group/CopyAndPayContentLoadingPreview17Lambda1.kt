/*
 * Supplies a single shared, argument-free callback whose invocation does nothing and keeps no
 * state.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CopyAndPayContentLoadingPreview17Lambda1 : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
