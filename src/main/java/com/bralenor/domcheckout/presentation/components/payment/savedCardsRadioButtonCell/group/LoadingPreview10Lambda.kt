/*
 * Singleton Function1 matching a (CardValidationType) -> Unit parameter, with one instance reused.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op callback used by LoadingPreview.
 */
internal object LoadingPreview10Lambda : kotlin.jvm.functions.Function1<CardValidationType, Unit> {
    /**
     * Every validation type is dropped unread, and the call returns Unit.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: CardValidationType) {}
}
