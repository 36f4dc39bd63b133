/*
 * Singleton (SavedCustomerCard) -> String whose invoke ignores the card and returns the same fixed
 * string for every card passed in.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentPreviewExpiryProvider : (SavedCustomerCard) -> String {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(card: SavedCustomerCard) = "12/23"
}
