package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Singleton (SavedCustomerCard) -> Unit that accepts a card but never reads it, so each call
 * leaves everything unchanged.
 */
internal object PaymentComponentV2PreviewActionState6 : (SavedCustomerCard) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: SavedCustomerCard) { }
}
