/*
 * Stateless Function0 singleton usable as a () -> Unit argument; each invocation does nothing.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op callback used by EditingPreview.
 */
internal object EditingPreview6Lambda : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
