/*
 * Derives lists of ServiceMethodType from a FutureStoreAvailability by testing its nullable
 * carryout or delivery flags one at a time and appending a type for each flag that isTrue accepts.
 * The order of the checks fixes the order of the list, which matters to callers that pick the
 * first match. No function sorts or removes duplicates.
 */
package com.bralenor.domservicemethod.presentation.extFun

import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.ServiceMethodType.CARSIDE_DELIVERY
import com.bralenor.domcommons.domain.models.ServiceMethodType.DELIVERY
import com.bralenor.domcommons.domain.models.ServiceMethodType.IN_STORE
import com.bralenor.domcommons.domain.models.ServiceMethodType.PICKUP_WINDOW
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

/**
 * A null carryout adds nothing, so the list is empty.
 */
fun FutureStoreAvailability.getCarryoutFutureServiceMethodTypes(): List<ServiceMethodType> = buildList {
    if (carryout?.isCarryoutAvailable.isTrue()) add(IN_STORE)
    if (carryout?.isCarsideAvailable.isTrue()) add(
        CARSIDE_DELIVERY
    )
    if (carryout?.isPickUpAvailable.isTrue()) add(
        PICKUP_WINDOW
    )
}

/**
 * Delivery flags map onto the carryout-style types: deliverable adds IN_STORE, deliver-to-me adds
 * CARSIDE_DELIVERY, and hotspot adds PICKUP_WINDOW.
 */
fun FutureStoreAvailability.getDeliveryFutureServiceMethodTypes(): List<ServiceMethodType> = buildList {
    if (delivery?.isDeliveryAvailable.isTrue()) add(IN_STORE)
    if (delivery?.isDeliverToMeAvailable.isTrue()) add(
        CARSIDE_DELIVERY
    )
    if (delivery?.isHotspotAvailable.isTrue()) add(
        PICKUP_WINDOW
    )
}

/**
 * Adds one DELIVERY for each accepted flag, so all three true yields [DELIVERY, DELIVERY,
 * DELIVERY].
 */
fun FutureStoreAvailability.getDeliveryServiceMethodTypes(): List<ServiceMethodType> = buildList {
    if (delivery?.isDeliveryAvailable.isTrue()) add(DELIVERY)
    if (delivery?.isDeliverToMeAvailable.isTrue()) add(DELIVERY)
    if (delivery?.isHotspotAvailable.isTrue()) add(DELIVERY)
}
