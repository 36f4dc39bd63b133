/*
 * Holds the mapped dispatch choice for display: the enum type, the passed-through text and the
 * delivery options in input order.
 */
package com.bralenor.domservicemethod.v2.data.choosedispatchtype

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.serviceMethodCard.DeliveryType

data class DispatchTypeUiModel(
    val dispatchType: DispatchType,
    val dispatchTitle: String,
    val dispatchDescription: String,
    val dispatchTypeOptionsList: List<DeliveryType>
)
