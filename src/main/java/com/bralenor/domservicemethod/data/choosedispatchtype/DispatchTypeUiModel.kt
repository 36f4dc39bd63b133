/*
 * UI form of a dispatch type: enum type, title, description and one option card per option, in
 * input order.
 */
package com.bralenor.domservicemethod.data.choosedispatchtype

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.serviceMethodCard.ServiceMethodTypeData

data class DispatchTypeUiModel(
    val dispatchType: DispatchType,
    val dispatchTitle: String,
    val dispatchDescription: String,
    val dispatchTypeOptionsList: List<ServiceMethodTypeData>,
)
