/*
 * Singleton Function2 matching a (CardInfoFormState, CardValidationType?) -> Unit parameter, with
 * one object reused at every call site.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op callback used by EditingPreview.
 */
internal object EditingPreview17Lambda : kotlin.jvm.functions.Function2<CardInfoFormState, CardValidationType?, Unit> {
    /**
     * Both arguments are ignored, a null type included, so any form state and type pair is
     * accepted with no effect.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(state: CardInfoFormState, type: CardValidationType?) {}
}
