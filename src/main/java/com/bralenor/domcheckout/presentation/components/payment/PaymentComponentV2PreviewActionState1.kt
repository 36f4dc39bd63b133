/*
 * Singleton (PaymentMethodItem) -> Unit whose invoke discards the item it receives and changes no
 * state, so selecting through it has no effect.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.PaymentMethodItem

internal object PaymentComponentV2PreviewActionState1 : (PaymentMethodItem) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: PaymentMethodItem) { }
}
