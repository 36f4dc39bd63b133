/*
 * Sealed result of confirming an add-more-toppings step: Initial before any confirmation, then
 * OnConfirmedToppings once options are confirmed.
 */
package com.bralenor.domproduct.presentation.states.builder.addMore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.SelectedOption

@ExcludeFromJacocoGeneratedReport
sealed class BuilderAddMoreToppingsActionState {
    data object Initial : BuilderAddMoreToppingsActionState()

    /**
     * Carries the confirmed selection; the type allows an empty list.
     */
    data class OnConfirmedToppings(
        val newSelectedOptions: List<SelectedOption>,
    ) : BuilderAddMoreToppingsActionState()
}
