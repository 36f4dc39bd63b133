package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Callback used by EditingPreview that accepts every input.
 */
internal object EditingPreview7Lambda : kotlin.jvm.functions.Function1<String, Boolean> {
    /**
     * This always returns true, whatever the string is, even when it is empty, so the preview
     * never rejects any input.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(s: String): Boolean = true
}
