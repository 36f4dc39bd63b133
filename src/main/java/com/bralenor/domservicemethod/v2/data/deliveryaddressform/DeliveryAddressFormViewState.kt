/*
 * Holds one flag telling whether the map is expanded.
 */
package com.bralenor.domservicemethod.v2.data.deliveryaddressform

data class DeliveryAddressFormViewState(
    val isMapExpanded: Boolean
) {
    /**
     * Overrides the generated toString with the same single-field text.
     */
    override fun toString() = "DeliveryAddressFormViewState(isMapExpanded=${isMapExpanded})"
}
