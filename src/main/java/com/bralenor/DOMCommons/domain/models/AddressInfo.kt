/*
 * Holds an address and formats it for display or converts it into an AddressInput. getAddress
 * builds the street line. getAddressDetails stacks a type-specific name, that street line and a
 * city, state and zip line. getAddressInput copies the fields one to one.
 */
package com.bralenor.domcommons.domain.models

data class AddressInfo(
    val addressType: AddressType?,
    val streetAddress: String,
    val zipCode: String?,
    val city: String,
    val state: String,
    val suiteApt: String?,
    val apartmentName: String?,
    val hotelName: String?,
    val businessName: String?,
    val roomNumber: String?,
    val unitNumber: String?,
    val dormBuilding: String?,
    val campusId: String?,
    val campusName: String? = null,
    val nickname: String?,
    val buildingId: String? = null,
    val buildingName: String? = null,
    val campusRegionId: String? = null,
    val isFromSaved: Boolean = false
)

/**
 * Appends one detail after a comma, chosen by address type: suiteApt for house, apartment and
 * business, roomNumber for campus and hotel, unitNumber for other. A hotel at "1 Main St" with
 * room "12" gives "1 Main St, 12", and its suite is ignored. A null or unlisted type gives an
 * empty string.
 */
fun AddressInfo.getAddress(): String {
    val addressSuiteApt = if (!suiteApt.isNullOrEmpty()) "$streetAddress, $suiteApt" else streetAddress
    val addressRoom = if (!roomNumber.isNullOrEmpty()) "$streetAddress, $roomNumber" else streetAddress
    val addressUnit = if (!unitNumber.isNullOrEmpty()) "$streetAddress, $unitNumber" else streetAddress
    return when (addressType) {
        AddressType.HOUSE -> addressSuiteApt
        AddressType.APARTMENT -> addressSuiteApt
        AddressType.CAMPUS_BASE -> addressRoom
        AddressType.HOTEL -> addressRoom
        AddressType.OTHER -> addressUnit
        AddressType.BUSINESS -> addressSuiteApt
        else -> ""
    }
}

fun AddressInfo.getAddressDetails(): String {
    val address = "${city}, $state $zipCode"
    val fullAddress = "${getAddress()}\n$address"
    // HOUSE and OTHER fall through to the final return of fullAddress. The other listed types
    // return from inside their branch, putting a non-empty name line first. A null or unlisted
    // type returns an empty string.
    when (addressType) {
        AddressType.HOUSE -> fullAddress
        AddressType.APARTMENT -> {
            apartmentName?.takeIf { it.isNotEmpty() }?.let {
                return "$it\n$fullAddress"
            }
            return fullAddress
        }

        AddressType.CAMPUS_BASE -> {
            val campusAndDorm = "${campusName ?: ""}, ${dormBuilding ?: ""}".trim()
            campusAndDorm.takeIf { it.isNotEmpty() }?.let {
                return "$it\n$fullAddress"
            }
            return fullAddress
        }

        AddressType.HOTEL -> {
            hotelName?.takeIf { it.isNotEmpty() }?.let {
                return "$it\n$fullAddress"
            }
            return fullAddress
        }

        AddressType.OTHER -> fullAddress
        AddressType.BUSINESS -> {
            businessName?.takeIf { it.isNotEmpty() }?.let {
                return "$it\n$fullAddress"
            }
            return fullAddress
        }

        else -> return ""
    }
    return fullAddress
}

/**
 * Passes every field except isFromSaved, which the AddressInput call is not given.
 */
fun AddressInfo.getAddressInput(): AddressInput {
    return AddressInput(
        addressType = addressType,
        streetAddress = streetAddress,
        zipCode = zipCode,
        city = city,
        state = state,
        suiteApt = suiteApt,
        nickname = nickname,
        dormBuilding = dormBuilding,
        campusId = campusId,
        apartmentName = apartmentName,
        hotelName = hotelName,
        businessName = businessName,
        roomNumber = roomNumber,
        unitNumber = unitNumber,
        campusName = campusName,
        buildingId = buildingId,
        buildingName = buildingName,
        campusRegionId = campusRegionId,
    )
}
