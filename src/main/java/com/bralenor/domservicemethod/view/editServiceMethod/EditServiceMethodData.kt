/*
 * Pairs a service method type with an integer icon resource for one selectable entry.
 */
package com.bralenor.domservicemethod.view.editServiceMethod

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.ServiceMethodType

@ExcludeFromJacocoGeneratedReport
data class EditServiceMethodData(
    val type: ServiceMethodType,
    val iconRes: Int
)
