/*
 * Supplies a single shared, stateless callback for a card form state plus an optional validation
 * type, which discards both and produces no effect.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CopyAndPayContentLoadingPreview13Lambda1 : (CardInfoFormState, CardValidationType?) -> Unit {
    /**
     * A null type is accepted like any other value, because neither argument is ever read.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(state: CardInfoFormState, type: CardValidationType?) {
    }
}
