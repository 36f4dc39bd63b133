/*
 * Singleton (SavedCustomerCard, Context) -> String that ignores both the card and the Context and
 * always returns the fixed text "Card Title".
 */
package com.bralenor.domcheckout.presentation.components.payment

import android.content.Context
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentV2Preview1Title : (SavedCustomerCard, Context) -> String {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(card: SavedCustomerCard, it: Context): String = "Card Title"
}
