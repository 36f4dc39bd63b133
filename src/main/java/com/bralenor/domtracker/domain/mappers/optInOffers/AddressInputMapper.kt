/*
 * Converts an order-tracker GraphQL address into the domain AddressInput, carrying street, city,
 * postal code and region across unchanged.
 */
package com.bralenor.domtracker.domain.mappers.optInOffers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tracker.AddressInput
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery

class AddressInputMapper :
    Mapper<OrderTrackerDetailsQuery.Address?, AddressInput?> {

    override fun map(from: OrderTrackerDetailsQuery.Address?): AddressInput? {
        // A null address yields null rather than an empty AddressInput.
        return from?.let { address ->
            AddressInput(address.street, address.city, address.postalCode, address.region)
        }
    }
}
