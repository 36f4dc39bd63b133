/*
 * Singleton implementing Function1, so it can be passed as a (SavedCustomerCard) -> Unit lambda.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op callback used by EditingPreview.
 */
internal object EditingPreview13Lambda : kotlin.jvm.functions.Function1<SavedCustomerCard, Unit> {
    /**
     * Ignores the card it receives and returns Unit, so calling it has no effect.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: SavedCustomerCard) {}
}
