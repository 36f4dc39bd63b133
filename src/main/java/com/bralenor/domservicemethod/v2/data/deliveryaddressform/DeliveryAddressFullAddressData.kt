/*
 * Builds one flat, serializable delivery address record from either live form input or a saved
 * address, then converts it into the domain AddressInfo. Both createAddressData factories fill the
 * same data class, so the record always has non-null street, zip code, city and state whichever
 * path built it. toAddressInfo is the exit step: it can override location fields from a selected
 * store and renames several fields.
 */
package com.bralenor.domservicemethod.v2.data.deliveryaddressform

import androidx.compose.runtime.e1
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputFieldID
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreData
import com.bralenor.domservicemethod.commons.getInputValue
import com.bralenor.domservicemethod.commons.getInputValueOrNull
import com.bralenor.domservicemethod.presentation.view.viewmodel.SavedAddressUiModel
import java.io.Serializable

/**
 * Street, zipCode, city and state are mutable and default to the empty string rather than null, so
 * they can be read without null checks and patched after creation. Every other field is immutable
 * and nullable, and stays null when its source has no value.
 */
internal data class DeliveryAddressFullAddressData(
    val addressName: String? = null,
    val addressType: AddressType? = null,
    var street: String = "",
    var zipCode: String = "",
    var city: String = "",
    var state: String = "",
    val suiteApt: String? = null,
    val apartmentName: String? = null,
    val businessName: String? = null,
    val hotelName: String? = null,
    val roomNumber: String? = null,
    val unitNumber: String? = null,
    val dormBuilding: String? = null,
    val buildingId: String? = null,
    val buildingName: String? = null,
    val campusId: String? = null,
    val campusName: String? = null,
    val storeId: String? = null,
    val campusRegionId: String? = null
) : Serializable {
    /**
     * toAddressInfo is an extension declared inside the companion, so callers must be in the
     * companion's scope. It tests the passed currentSelectedAddressType, not the record's own
     * addressType. For CAMPUS_BASE each location field falls back separately, so a store with a
     * null postalCode keeps the record's zipCode. It maps hotelName to sorority, unitNumber to
     * floorNumber and dormBuilding to dormHall, and leaves storeId out.
     */
    companion object {
        /**
         * The basic address fields and suiteApt use getInputValue, while the optional fields use
         * getInputValueOrNull. A non-null buildingId or campusId argument wins over the form, and
         * the BUILDING or CAMPUS field is read only when it is null. The building value fills both
         * dormBuilding and buildingId, and buildingName, campusName, storeId and campusRegionId
         * come only from arguments.
         */
        fun createAddressData(
            currentAddressType: AddressType,
            campusRegionId: String?,
            campusId: String?,
            campusName: String?,
            buildingId: String?,
            buildingName: String?,
            storeId: String?,
            currentForm: e1
        ) = DeliveryAddressFullAddressData(
            addressName = currentForm.getInputValue(InputFieldID.ADDRESS_NAME),
            addressType = currentAddressType,
            street = currentForm.getInputValue(InputFieldID.STREET),
            zipCode = currentForm.getInputValue(InputFieldID.ZIP_CODE),
            city = currentForm.getInputValue(InputFieldID.CITY),
            state = currentForm.getInputValue(InputFieldID.STATE),
            suiteApt = currentForm.getInputValue(InputFieldID.SUITE_APT),
            apartmentName = currentForm.getInputValueOrNull(InputFieldID.APARTMENT_NAME),
            businessName = currentForm.getInputValueOrNull(InputFieldID.BUSINESS_NAME),
            hotelName = currentForm.getInputValueOrNull(InputFieldID.HOTEL_NAME),
            roomNumber = currentForm.getInputValueOrNull(InputFieldID.ROOM_NUMBER),
            unitNumber = currentForm.getInputValueOrNull(InputFieldID.UNIT_NUMBER),
            dormBuilding = if (buildingId == null) currentForm.getInputValueOrNull(InputFieldID.BUILDING) else buildingId,
            buildingId = if (buildingId == null) currentForm.getInputValueOrNull(InputFieldID.BUILDING) else buildingId,
            buildingName = buildingName,
            campusId = if (campusId == null) currentForm.getInputValueOrNull(InputFieldID.CAMPUS) else campusId,
            campusName = campusName,
            storeId = storeId,
            campusRegionId = campusRegionId
        )

        /**
         * orEmpty turns a null street, zip code, city or state into an empty string. The saved
         * dormBuilding is copied into both dormBuilding and buildingId, and buildingName,
         * campusName, storeId and campusRegionId keep their null defaults.
         */
        public fun createAddressData(addressInfo: SavedAddressUiModel) = DeliveryAddressFullAddressData(
            addressName = addressInfo.nickname,
            addressType = addressInfo.addressType,
            street = addressInfo.streetAddress.orEmpty(),
            zipCode = addressInfo.zipCode.orEmpty(),
            city = addressInfo.city.orEmpty(),
            state = addressInfo.state.orEmpty(),
            suiteApt = addressInfo.suiteApt,
            apartmentName = addressInfo.apartmentName,
            businessName = addressInfo.businessName,
            hotelName = addressInfo.hotelName,
            roomNumber = addressInfo.roomNumber,
            unitNumber = addressInfo.unitNumber,
            dormBuilding = addressInfo.dormBuilding,
            buildingId = addressInfo.dormBuilding,
            campusId = addressInfo.campusId
        )

        // For campus addresses the selected store's street and postal code take precedence
        fun DeliveryAddressFullAddressData.toAddressInfo(
            currentSelectedStore: StoreData?,
            currentSelectedAddressType: AddressType?
        ) = AddressInfo(
            addressType = addressType,
            street = if (currentSelectedAddressType == AddressType.CAMPUS_BASE)
                currentSelectedStore?.address ?: street
            else
                street,
            zipcode = if (currentSelectedAddressType == AddressType.CAMPUS_BASE)
                currentSelectedStore?.postalCode ?: zipCode
            else
                zipCode,
            city = if (currentSelectedAddressType == AddressType.CAMPUS_BASE)
                currentSelectedStore?.city ?: city
            else
                city,
            state = if (currentSelectedAddressType == AddressType.CAMPUS_BASE)
                currentSelectedStore?.region ?: state
            else
                state,
            suiteApt = suiteApt,
            apartmentName = apartmentName,
            sorority = hotelName,
            businessName = businessName,
            roomNumber = roomNumber,
            floorNumber = unitNumber,
            dormHall = dormBuilding,
            campusOrLocationId = campusId,
            campusOrLocationName = campusName,
            addressName = addressName,
            buildingId = buildingId,
            buildingName = buildingName,
            campusRegionId = campusRegionId
        )
    }
}
