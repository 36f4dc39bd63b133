/*
 * Singleton () -> Unit object; calling invoke runs an empty body and changes nothing.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op callback used by EditingPreview.
 */
internal object EditingPreview4Lambda : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
