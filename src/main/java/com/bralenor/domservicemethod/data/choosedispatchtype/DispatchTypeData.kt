/*
 * Pairs a dispatch type with the service methods offered for it.
 */
package com.bralenor.domservicemethod.data.choosedispatchtype

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod

/**
 * deliveryOptions is non-null; no options means an empty list.
 */
data class DispatchTypeData(
    val dispatchType: DispatchType,
    val deliveryOptions: List<ServiceMethod>,
)
