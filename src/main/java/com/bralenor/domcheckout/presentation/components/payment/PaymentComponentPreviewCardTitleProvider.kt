/*
 * Singleton (SavedCustomerCard, Context) -> String whose invoke ignores both the card and the
 * Context and returns the constant "Card Title" for every card.
 */
package com.bralenor.domcheckout.presentation.components.payment

import android.content.Context

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentPreviewCardTitleProvider : (SavedCustomerCard, Context) -> String {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(card: SavedCustomerCard, context: Context) = "Card Title"
}
