/*
 * Converts a saved-addresses query result into a list of SavedAddress objects, one per address on
 * the customer. Fields are copied unchanged, including nickname and storeId.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.SavedAddressesQuery
import com.bralenor.domservicemethod.domain.model.SavedAddress

class SavedAddressMapper : Mapper<SavedAddressesQuery.Data, List<SavedAddress>> {
    override fun map(from: SavedAddressesQuery.Data): List<SavedAddress> {
        // customer is read without a safe call, so its type must be non-null. Only a null
        // addresses list short-circuits, and it returns an empty list.
        val addresses = from.customer.addresses ?: return emptyList()
        // Null entries are kept as SavedAddress objects with every field null, so positions match
        // the query's list.
        return addresses.map { address ->
            SavedAddress(
                addressType = address?.addressType,
                streetAddress = address?.streetAddress,
                zipCode = address?.zipCode,
                city = address?.city,
                state = address?.state,
                suiteApt = address?.suiteApt,
                apartmentName = address?.apartmentName,
                hotelName = address?.hotelName,
                businessName = address?.businessName,
                roomNumber = address?.roomNumber,
                unitNumber = address?.unitNumber,
                dormBuilding = address?.dormBuilding,
                campusId = address?.campusId,
                nickname = address?.nickname,
                storeId = address?.storeId
            )
        }
    }
}
