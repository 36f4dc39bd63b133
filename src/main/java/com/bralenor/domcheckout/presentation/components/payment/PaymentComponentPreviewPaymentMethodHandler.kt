/*
 * Singleton (PaymentMethodItem) -> Unit callback whose invoke ignores the selected item and has no
 * effect, whatever item is passed.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.PaymentMethodItem

internal object PaymentComponentPreviewPaymentMethodHandler : (PaymentMethodItem) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(item: PaymentMethodItem) {}
}
