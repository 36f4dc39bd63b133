package com.bralenor.domservicemethod.viewmodel.extFun

import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.ServiceMethodType.CARSIDE_DELIVERY
import com.bralenor.domcommons.domain.models.ServiceMethodType.IN_STORE
import com.bralenor.domcommons.domain.models.ServiceMethodType.PICKUP_WINDOW
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

/**
 * Extension function :: [FutureStoreAvailability.getCarryoutFutureServiceMethodTypes]
 * - To get the service methods available for picking up from the outlet in the future scheduled time
 *
 * @return
 * - the list of carryout service method types that are available
 */
fun FutureStoreAvailability.getCarryoutFutureServiceMethodTypes(): List<ServiceMethodType> = buildList {
    // A null carryout section makes every check false, so the result is then an empty list.
    if (carryout?.isCarryoutAvailable.isTrue()) {
        add(IN_STORE)
    }
    if (carryout?.isCarsideAvailable.isTrue()) {
        add(CARSIDE_DELIVERY)
    }
    if (carryout?.isPickUpAvailable.isTrue()) {
        add(PICKUP_WINDOW)
    }
}

/**
 * Maps delivery flags onto the same three types as carryout, so callers can share the
 * default-picking logic; a null delivery section yields an empty list.
 */
fun FutureStoreAvailability.getDeliveryFutureServiceMethodTypes(): List<ServiceMethodType> = buildList {
    // List order follows the check order, e.g. delivery and hotspot true gives [IN_STORE,
    // PICKUP_WINDOW].
    if (delivery?.isDeliveryAvailable.isTrue()) {
        add(IN_STORE)
    }
    if (delivery?.isDeliverToMeAvailable.isTrue()) {
        add(CARSIDE_DELIVERY)
    }
    if (delivery?.isHotspotAvailable.isTrue()) {
        add(PICKUP_WINDOW)
    }
}
