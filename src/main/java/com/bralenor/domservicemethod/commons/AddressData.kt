/*
 * Builds SMAddressData in two ways: from values read out of a form, and from a
 * SavedAddressUiModel. Both overloads fill the same fourteen fields, so either path gives a record
 * of the same shape to later code.
 */
package com.bralenor.domservicemethod.commons

import androidx.compose.runtime.e1
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputFieldID
import com.bralenor.domservicemethod.data.SMAddressData
import com.bralenor.domservicemethod.presentation.view.viewmodel.SavedAddressUiModel

/**
 * A stateless object, so both createAddressData overloads can be called directly without any setup
 * or call order.
 */
object AddressData {

    /**
     * Creates SMAddressData from form inputs
     * @param currentForm The form containing address input fields
     * @param selectedAddressType The selected address type
     * @param buildingId Building ID for campus addresses
     * @param campusId Campus ID for campus addresses
     * @return SMAddressData object with all form values populated
     */
    fun createAddressData(
        currentForm: e1,
        selectedAddressType: AddressType? = null,
        buildingId: String? = null,
        campusId: String? = null
    ): SMAddressData {
        // Name, street, zip, city, state and suite are read with getInputValue, while the
        // type-specific fields use getInputValueOrNull. For dormBuilding and campusId, a non-null
        // argument wins and the form is read only when it is null; for example, buildingId "B7" is
        // used even if the BUILDING field holds another value.
        return SMAddressData(
            addressName = getInputValue(currentForm, InputFieldID.ADDRESS_NAME),
            addressType = selectedAddressType,
            streetAddress = getInputValue(currentForm, InputFieldID.STREET),
            zipCode = getInputValue(currentForm, InputFieldID.ZIP_CODE),
            city = getInputValue(currentForm, InputFieldID.CITY),
            state = getInputValue(currentForm, InputFieldID.STATE),
            suiteApt = getInputValue(currentForm, InputFieldID.SUITE_APT),
            apartmentName = getInputValueOrNull(currentForm, InputFieldID.APARTMENT_NAME),
            businessName = getInputValueOrNull(currentForm, InputFieldID.BUSINESS_NAME),
            hotelName = getInputValueOrNull(currentForm, InputFieldID.HOTEL_NAME),
            roomNumber = getInputValueOrNull(currentForm, InputFieldID.ROOM_NUMBER),
            unitNumber = getInputValueOrNull(currentForm, InputFieldID.UNIT_NUMBER),
            dormBuilding = buildingId ?: getInputValueOrNull(currentForm, InputFieldID.BUILDING),
            campusId = campusId ?: getInputValueOrNull(currentForm, InputFieldID.CAMPUS)
        )
    }

    /**
     * Copies a saved address field by field. Only streetAddress, zipCode, city and state turn null
     * into an empty string. Suite, the type-specific names and numbers, the building and the
     * campus pass through unchanged, null included.
     */
    fun createAddressData(addressInfo: SavedAddressUiModel) : SMAddressData{
     return   SMAddressData(
            addressName = addressInfo.nickname,
            addressType = addressInfo.addressType,
            streetAddress = addressInfo.streetAddress ?: "",
            zipCode = addressInfo.zipCode ?: "",
            city = addressInfo.city ?: "",
            state = addressInfo.state ?: "",
            suiteApt = addressInfo.suiteApt,
            apartmentName = addressInfo.apartmentName,
            businessName = addressInfo.businessName,
            hotelName = addressInfo.hotelName,
            roomNumber = addressInfo.roomNumber,
            unitNumber = addressInfo.unitNumber,
            dormBuilding = addressInfo.dormBuilding,
            campusId = addressInfo.campusId
        )
    }
}
