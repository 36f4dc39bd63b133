/*
 * A private singleton function of one SavedCustomerCard that never reads the card and returns the
 * same constant string for every input.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object GiftCardDisclaimerExpiry : Function1<SavedCustomerCard, String> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: SavedCustomerCard): String {
        return "12/23"
    }
}
