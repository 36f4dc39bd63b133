/*
 * Describes one payment method row in checkout by pairing a PaymentMethodItem with display flags,
 * a payment limit state and a test tag.
 */
package com.bralenor.domcheckout.presentation.components.payment.type

import androidx.compose.ui.graphics.Color
import com.bralenor.domcheckout.domain.paymentlimit.PaymentLimitState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * With the defaults, a row is enabled and unselected. Because selected is a var, it can change
 * after construction, and equals and hashCode still include it.
 */
@ExcludeFromJacocoGeneratedReport
data class PaymentMethodState(
    val paymentMethod: PaymentMethodItem,
    val enabled: Boolean = true,
    val disabledTextColor: Color = DomColor.textPrimary,
    var selected: Boolean = false,
    val paymentLimitState: PaymentLimitState = PaymentLimitState.HasLimit,
    val testTag: String = "paymentMethodRowTag",
    val shouldUseV2: Boolean = false,
    val isDelivery: Boolean = false,
    val shouldShowPayAtDoor: Boolean = false,
)
