/*
 * Holds screen state for choosing a service method: the current selection, the dispatch type and
 * the offered entries.
 */
package com.bralenor.domservicemethod.view.editServiceMethod

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType

/**
 * By default nothing is selected, dispatch is carryout and the entry list is empty.
 */
@ExcludeFromJacocoGeneratedReport
data class EditServiceMethodState(
    val selectedMethod: ServiceMethodType = ServiceMethodType.EMPTY,
    val dispatchType: DispatchType = DispatchType.CARRYOUT,
    val serviceMethodAvailable: List<EditServiceMethodData> = emptyList()
)
