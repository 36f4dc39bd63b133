package com.bralenor.domservicemethod.data.deliveryaddressform

import androidx.compose.runtime.MutableState
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domservicemethod.domain.model.CampusRegion

/**
 * currentForm holds one MutableState entry per field; addressTypeOptionList drives the address
 * type picker and campusRegionOptionList the region choices.
 */
data class DeliveryAddressFormSectionData(
    val currentAddressTypeSelected: AddressType,
    val currentForm: List<MutableState<InputField>>,
    val addressTypeOptionList: List<AddressType>,
    val campusRegionOptionList: List<CampusRegion>,
)
