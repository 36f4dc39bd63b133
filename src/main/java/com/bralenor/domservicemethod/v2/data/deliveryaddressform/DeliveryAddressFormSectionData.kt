/*
 * Carries what the address form section shows: the selected type, form entries and the option
 * lists.
 */
package com.bralenor.domservicemethod.v2.data.deliveryaddressform

import androidx.compose.runtime.e1
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.CampusRegion

/**
 * Regions are the only campus options here, with no site or building lists.
 */
data class DeliveryAddressFormSectionData(
    val currentAddressTypeSelected: AddressType,
    val currentForm: List<e1>,
    val addressTypeOptionList : List<AddressType>,
    val campusRegionOptionList: List<CampusRegion>
)
