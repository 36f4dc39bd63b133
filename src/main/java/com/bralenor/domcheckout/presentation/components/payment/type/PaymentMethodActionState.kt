/*
 * Carries the callback that receives the PaymentMethodState the user selects.
 */
package com.bralenor.domcheckout.presentation.components.payment.type

data class PaymentMethodActionState(
    val onSelectedItem: (PaymentMethodState) -> Unit,
)
