/*
 * Singleton (SavedCustomerCard) -> String that ignores the card and always returns "12/23", so
 * every card passed in gets the same expiry text.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentV2Preview1Expiry : (SavedCustomerCard) -> String {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(card: SavedCustomerCard): String = "12/23"
}
