/*
 * Singleton Function1 of shape (CardValidationType) -> Unit, kept separate from the other objects.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op callback used by EditingPreview.
 */
internal object EditingPreview20Lambda : kotlin.jvm.functions.Function1<CardValidationType, Unit> {
    /**
     * The body is empty, so the received type has no effect.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: CardValidationType) {}
}
