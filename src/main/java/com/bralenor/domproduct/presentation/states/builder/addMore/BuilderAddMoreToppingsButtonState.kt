/*
 * Two data-free states for the confirm button: idle and ready to confirm, or busy while toppings
 * are being confirmed.
 */
package com.bralenor.domproduct.presentation.states.builder.addMore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class BuilderAddMoreToppingsButtonState {
    data object Confirm : BuilderAddMoreToppingsButtonState()

    /**
     * A data object, so every use shares one instance.
     */
    data object ConfirmingToppings : BuilderAddMoreToppingsButtonState()
}
