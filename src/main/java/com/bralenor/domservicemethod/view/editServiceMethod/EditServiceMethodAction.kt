/*
 * Carries one callback that receives the chosen service method type when the continue button is
 * clicked.
 */
package com.bralenor.domservicemethod.view.editServiceMethod

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.ServiceMethodType

@ExcludeFromJacocoGeneratedReport
data class EditServiceMethodAction(
    val onContinueButtonClicked: (ServiceMethodType) -> Unit
)
