/*
 * Wraps one callback receiving a cart opt-in and the Boolean its switch toggled to.
 */
package com.bralenor.domcart.presentation.actions

import com.bralenor.domcommons.domain.models.cart.CartOptIn

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class OptInsActionState(
    val onSwitchToggle: (CartOptIn, Boolean) -> Unit,
)
