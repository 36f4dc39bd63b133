/*
 * Supplies another single shared, stateless callback for a card form state plus an optional
 * validation type, which ignores both inputs and changes nothing.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CopyAndPayContentLoadingPreview14Lambda1 : (CardInfoFormState, CardValidationType?) -> Unit {
    /**
     * Since the body is empty, calling this repeatedly or in any order leaves every passed state
     * untouched.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(state: CardInfoFormState, type: CardValidationType?) {
    }
}
