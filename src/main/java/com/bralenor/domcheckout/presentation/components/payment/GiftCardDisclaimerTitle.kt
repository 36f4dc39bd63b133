/*
 * A private singleton function of a SavedCustomerCard and a Context that reads neither argument
 * and returns the same fixed title string every time.
 */
package com.bralenor.domcheckout.presentation.components.payment

import android.content.Context
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object GiftCardDisclaimerTitle : Function2<SavedCustomerCard, Context, String> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: SavedCustomerCard, p2: Context): String {
        return "Card Title"
    }
}
