/*
 * Bundles the callbacks the form raises when the address type or a campus choice changes.
 */
package com.bralenor.domservicemethod.v2.data.deliveryaddressform

import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.CampusBuilding
import com.bralenor.domcommons.domain.models.CampusRegion
import com.bralenor.domcommons.domain.models.CampusSite

/**
 * Each deeper campus callback also takes its parent choices, so a building change arrives together
 * with its region and site in a single call.
 */
data class DeliveryAddressFormSectionAction(
    val onChangeAddressType: ( AddressType) -> Unit,
    val onChangeCampusRegion: ( CampusRegion) -> Unit,
    val onChangeCampusSites: ( CampusRegion, CampusSite) -> Unit,
    val onChangeCampusBuilding: ( CampusRegion, CampusSite, CampusBuilding) -> Unit
)
