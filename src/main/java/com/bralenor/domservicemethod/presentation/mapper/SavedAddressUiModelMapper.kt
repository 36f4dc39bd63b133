/*
 * Converts saved addresses into UI models one by one, keeping their order and count. Only the
 * address type is transformed; every other field is copied as is.
 */
package com.bralenor.domservicemethod.presentation.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domservicemethod.data.deliveryaddressform.SavedAddressUiModel
import com.bralenor.domservicemethod.domain.model.SavedAddress

class SavedAddressUiModelMapper : Mapper<List<SavedAddress>, List<SavedAddressUiModel>> {
    override fun map(from: List<SavedAddress>): List<SavedAddressUiModel> {
        // Sized to the input, since exactly one model is added per address.
        val uiModels = ArrayList<SavedAddressUiModel>(from.size)
        for (addr in from) {
            // A null addressType is passed as an empty string. Any Throwable from fromString
            // yields a null type instead of failing the whole list.
            val mappedAddressType: AddressType? = try {
                AddressType.fromString(addr.addressType ?: "")
            } catch (_: Throwable) {
                null
            }
            uiModels.add(
                SavedAddressUiModel(
                    addressType = mappedAddressType,
                    streetAddress = addr.streetAddress,
                    zipCode = addr.zipCode,
                    city = addr.city,
                    state = addr.state,
                    suiteApt = addr.suiteApt,
                    apartmentName = addr.apartmentName,
                    hotelName = addr.hotelName,
                    businessName = addr.businessName,
                    roomNumber = addr.roomNumber,
                    unitNumber = addr.unitNumber,
                    dormBuilding = addr.dormBuilding,
                    campusId = addr.campusId,
                    nickname = addr.nickname,
                    storeId = addr.storeId
                )
            )
        }
        // An empty input returns an empty list.
        return uiModels
    }
}
