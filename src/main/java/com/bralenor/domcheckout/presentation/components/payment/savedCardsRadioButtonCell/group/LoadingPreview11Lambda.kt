/*
 * Singleton () -> Unit whose invoke is empty, so calling it any number of times changes nothing.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op callback used by LoadingPreview.
 */
internal object LoadingPreview11Lambda : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
