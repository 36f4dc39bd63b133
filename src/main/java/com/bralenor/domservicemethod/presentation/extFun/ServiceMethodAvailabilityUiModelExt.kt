/*
 * Turns a ServiceMethodAvailabilityUiModel into the list of offered types, checking carryout,
 * carside and pickup in that fixed order. The deliverToMe and hotspot entries are not consulted.
 */
package com.bralenor.domservicemethod.presentation.extFun

import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.ServiceMethodType.CARSIDE_DELIVERY
import com.bralenor.domcommons.domain.models.ServiceMethodType.IN_STORE
import com.bralenor.domcommons.domain.models.ServiceMethodType.PICKUP_WINDOW
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.data.models.ServiceMethodAvailabilityUiModel

/**
 * For example, only carside and pickup available gives [CARSIDE_DELIVERY, PICKUP_WINDOW].
 */
fun ServiceMethodAvailabilityUiModel.getServiceMethodTypes(): List<ServiceMethodType> = buildList {
    if (carryout.isAvailable.isTrue()) add(IN_STORE)
    if (carside.isAvailable.isTrue()) {
        add(CARSIDE_DELIVERY)
    }
    if (pickup.isAvailable.isTrue()) {
        add(PICKUP_WINDOW)
    }
}
