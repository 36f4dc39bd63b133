/*
 * Picks one default service method from a list of available types using a fixed priority.
 */
package com.bralenor.domservicemethod.viewmodel.extFun

import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.ServiceMethodType.CARSIDE_DELIVERY
import com.bralenor.domcommons.domain.models.ServiceMethodType.EMPTY
import com.bralenor.domcommons.domain.models.ServiceMethodType.IN_STORE
import com.bralenor.domcommons.domain.models.ServiceMethodType.PICKUP_WINDOW

fun List<ServiceMethodType>.getDefaultServiceMethodType(): ServiceMethodType {
    // The priority is IN_STORE, then CARSIDE_DELIVERY, then PICKUP_WINDOW, whatever the list
    // order. [PICKUP_WINDOW, CARSIDE_DELIVERY] yields CARSIDE_DELIVERY, and an empty list yields
    // EMPTY.
    return when {
        contains(IN_STORE) -> IN_STORE
        contains(CARSIDE_DELIVERY) -> CARSIDE_DELIVERY
        contains(PICKUP_WINDOW) -> PICKUP_WINDOW
        else -> EMPTY
    }
}
