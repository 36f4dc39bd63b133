package com.bralenor.domservicemethod.view.editServiceMethod

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Carries the continue callback; the handler receives the selection type chosen on screen.
 */
@ExcludeFromJacocoGeneratedReport
data class EditServiceMethodAction(
    val onContinueButtonClicked: (DomSelectionServiceMethodType) -> Unit
)
