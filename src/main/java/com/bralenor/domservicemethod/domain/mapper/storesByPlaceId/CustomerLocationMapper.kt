/*
 * Copies the customer location from a stores-by-place-id query into the domain CustomerLocation,
 * renaming subpremise to subPremise.
 */
package com.bralenor.domservicemethod.domain.mapper.storesByPlaceId

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoresByPlaceIdQuery
import com.bralenor.domservicemethod.domain.model.CustomerLocation

class CustomerLocationMapper:
    Mapper<StoresByPlaceIdQuery.CustomerLocation?, CustomerLocation> {
    override fun map(from: StoresByPlaceIdQuery.CustomerLocation?): CustomerLocation {
        // A null input gives a CustomerLocation with every field null rather than a null result.
        return CustomerLocation(
            streetAddress = from?.streetAddress,
            zipCode = from?.zipCode,
            city = from?.city,
            state = from?.state,
            subPremise = from?.subpremise
        )
    }
}
