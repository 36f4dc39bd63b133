/*
 * Builds the network-layer LocationInput from an AddressInfo.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.type.LocationInput

class LocationInputFromAddressMapper : Mapper<AddressInfo, LocationInput> {

    override fun map(from: AddressInfo): LocationInput {
        // addressType takes the id of the address type, and both it and zipCode fall back to an
        // empty string when absent. streetAddress, city and state pass through as they are. Each
        // optional detail, from suiteApt through campusId, is wrapped by presentIfNotNullOrBlank
        // before it reaches LocationInput.
        return LocationInput(
            addressType = from.addressType?.id.orEmpty(),
            streetAddress = from.streetAddress,
            zipCode = from.zipCode.orEmpty(),
            city = from.city,
            state = from.state,
            suiteApt = from.suiteApt.presentIfNotNullOrBlank(),
            apartmentName = from.apartmentName.presentIfNotNullOrBlank(),
            businessName = from.businessName.presentIfNotNullOrBlank(),
            hotelName = from.hotelName.presentIfNotNullOrBlank(),
            roomNumber = from.roomNumber.presentIfNotNullOrBlank(),
            unitNumber = from.unitNumber.presentIfNotNullOrBlank(),
            dormBuilding = from.dormBuilding.presentIfNotNullOrBlank(),
            campusId = from.campusId.presentIfNotNullOrBlank(),
            )
    }
}
