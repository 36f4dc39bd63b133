/*
 * Holds the delivery address form's state as one immutable value: the form entries, the chosen
 * address type, its options and the campus choice lists.
 */
package com.bralenor.domservicemethod.v2.data.deliveryaddressform

import androidx.compose.runtime.e1
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.CampusBuilding
import com.bralenor.domcommons.domain.models.CampusRegion
import com.bralenor.domcommons.domain.models.CampusSite

/**
 * Campus regions default to an empty list, but sites and buildings default to null, which leaves
 * "not supplied" distinct from "empty".
 */
data class DeliveryAddressFormFieldsState(
    val currentForm: List<e1>,
    val currentAddressTypeSelected: AddressType,
    val addressTypeOptionList: List<AddressType>,
    val campusRegions : List<CampusRegion> = ArrayList(),
    val campusSites: List<CampusSite>? = null,
    val campusBuildings: List<CampusBuilding>? = null
)
