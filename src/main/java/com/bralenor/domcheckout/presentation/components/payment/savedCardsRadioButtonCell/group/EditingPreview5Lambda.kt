/*
 * Singleton typed (String) -> Unit, fitting a parameter that takes a string callback.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op callback used by EditingPreview.
 */
internal object EditingPreview5Lambda : kotlin.jvm.functions.Function1<String, Unit> {
    /**
     * Any string, an empty one included, is ignored.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) {}
}
