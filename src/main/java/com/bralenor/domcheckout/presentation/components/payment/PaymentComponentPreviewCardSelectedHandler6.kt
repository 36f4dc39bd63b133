/*
 * Singleton (SavedCustomerCard) -> Unit callback whose invoke ignores the card it receives and has
 * no effect, whichever card is passed.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentPreviewCardSelectedHandler6 : (SavedCustomerCard) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(card: SavedCustomerCard) {}
}
