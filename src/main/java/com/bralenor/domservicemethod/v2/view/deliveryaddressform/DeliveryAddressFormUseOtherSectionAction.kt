/*
 * Groups the callbacks invoked by the delivery address form's use-other section.
 */
package com.bralenor.domservicemethod.v2.view.deliveryaddressform

data class DeliveryAddressFormUseOtherSectionAction(
    val onUseOtherSelected: () -> Unit,
    val onChangeAddressType: (DeliveryAddressType?) -> Unit,
    val onChangeCampusRegion: (DeliveryCampusRegion?) -> Unit,
    val onChangeCampusSites: (DeliveryCampusRegion?, DeliveryCampusSite?) -> Unit,
    val onChangeCampusBuilding: (
        DeliveryCampusRegion?,
        DeliveryCampusSite?,
        DeliveryCampusBuilding?
    ) -> Unit,
)
