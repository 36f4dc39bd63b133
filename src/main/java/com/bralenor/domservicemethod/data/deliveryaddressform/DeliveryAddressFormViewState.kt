/*
 * Holds whether the map is expanded, plus an optional deep-link dispatch type.
 */
package com.bralenor.domservicemethod.data.deliveryaddressform

import com.bralenor.domcommons.domain.models.DispatchType

data class DeliveryAddressFormViewState(
    val isMapExpanded: Boolean,
    val deeplinkDispatchType: DispatchType? = null,
)
