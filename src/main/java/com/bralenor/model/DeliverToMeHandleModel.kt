package com.bralenor.model

import com.bralenor.ecommerce.order.manager.callback.LocateDeliverToMeCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.google.android.gms.maps.model.LatLng

/**
 * A Deliver-to-Me spot lookup for the hotspot screen: the locator's answer, the point it was asked
 * for, whether it is a new location of the pinpoint flow, and the map type it was picked on.
 */
data class DeliverToMeHandleModel(
    val response: Response<LocateDeliverToMeCallback>,
    val latLng: LatLng?,
    val isNewLocation: Boolean,
    val mapType: Int?
)
