/*
 * Chooses one ServiceMethodType from a list by a fixed priority, whatever the list's own order.
 */
package com.bralenor.domservicemethod.presentation.extFun

import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.ServiceMethodType.CARSIDE_DELIVERY
import com.bralenor.domcommons.domain.models.ServiceMethodType.IN_STORE
import com.bralenor.domcommons.domain.models.ServiceMethodType.PICKUP_WINDOW

/**
 * The priority is IN_STORE, then CARSIDE_DELIVERY, then PICKUP_WINDOW. For example,
 * [PICKUP_WINDOW, CARSIDE_DELIVERY] gives CARSIDE_DELIVERY, while an empty list or one holding
 * only other types gives EMPTY.
 */
fun List<ServiceMethodType>.getDefaultServiceMethodType(): ServiceMethodType {
    return when {
        contains(IN_STORE) -> IN_STORE
        contains(CARSIDE_DELIVERY) -> CARSIDE_DELIVERY
        contains(PICKUP_WINDOW) -> PICKUP_WINDOW
        else -> ServiceMethodType.EMPTY
    }
}
