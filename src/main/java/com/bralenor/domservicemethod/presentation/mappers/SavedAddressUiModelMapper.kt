/*
 * Maps each saved address to a SavedAddressUiModel one to one, in the same order. Fields are
 * copied across, some under new names, such as suiteApt to suite and dormBuilding to
 * dormitoryBuilding.
 */
package com.bralenor.domservicemethod.presentation.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domservicemethod.data.deliveryaddressform.SavedAddressUiModel
import com.bralenor.domservicemethod.domain.model.SavedAddress

class SavedAddressUiModelMapper : Mapper<List<SavedAddress>, List<SavedAddressUiModel>> {
    override fun map(from: List<SavedAddress>): List<SavedAddressUiModel> {
        return from.map { savedAddress ->
            SavedAddressUiModel(
                addressType = runCatching {
                    // A null type is passed as an empty string; if fromString throws for it or for
                    // any other value, runCatching leaves addressType null, so one bad entry does
                    // not fail the whole list.
                    AddressType.fromString(savedAddress.addressType.orEmpty())
                }.getOrNull(),
                streetAddress = savedAddress.streetAddress,
                zipCode = savedAddress.zipCode,
                city = savedAddress.city,
                state = savedAddress.state,
                suite = savedAddress.suiteApt,
                apartment = savedAddress.apartmentName,
                hotelName = savedAddress.hotelName,
                businessName = savedAddress.businessName,
                roomNumber = savedAddress.roomNumber,
                unitNumber = savedAddress.unitNumber,
                dormitoryBuilding = savedAddress.dormBuilding,
                campusId = savedAddress.campusId,
                nickname = savedAddress.nickname,
                storeId = savedAddress.storeId
            )
        }
    }
}
