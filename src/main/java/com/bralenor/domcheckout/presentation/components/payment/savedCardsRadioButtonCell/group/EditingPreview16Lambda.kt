/*
 * Singleton typed as (Boolean) -> Unit, so it fits a parameter expecting a Boolean callback.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op callback used by EditingPreview.
 */
internal object EditingPreview16Lambda : kotlin.jvm.functions.Function1<Boolean, Unit> {
    /**
     * True and false are both ignored, and nothing happens.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Boolean) {}
}
