/*
 * Copies a network address fragment into the domain address model, or returns null for a null
 * fragment.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class AddressMapper : Mapper<AddressFragment?, AddressInfo?> {
    override fun map(from: AddressFragment?): AddressInfo? {
        return from?.run {
            // Street, city and state are made non-null with orEmpty, so a missing value becomes an
            // empty string. Zip code and the place-specific fields such as suite, room or dorm
            // building stay nullable. The raw address type goes through AddressType.safeValueOf.
            AddressInfo(
                addressType = AddressType.safeValueOf(addressType),
                streetAddress = streetAddress.orEmpty(),
                zipCode = zipCode,
                city = city.orEmpty(),
                state = state.orEmpty(),
                suiteApt = suiteApt,
                apartmentName = apartmentName,
                hotelName = hotelName,
                businessName = businessName,
                roomNumber = roomNumber,
                unitNumber = unitNumber,
                dormBuilding = dormBuilding,
                campusId = campusId,
                nickname = nickname
            )
        }
    }
}
