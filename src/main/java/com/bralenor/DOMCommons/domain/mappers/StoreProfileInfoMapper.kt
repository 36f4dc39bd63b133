/*
 * Assembles store profile info from the shared store GraphQL fragment. Payment type and card lists
 * go through the two injected mappers. Coordinates go through the toLatLng extension and pickup
 * availability through isPickupWindowAvailable, both defined in this package. The same payment
 * type mapper serves both the accepted payment types and the tip payment types, so a change to it
 * affects both lists.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.dompiecraftdsm.extensions.isTrue

/**
 * The list mappers are taken as Mapper interfaces, so any implementation with these type
 * parameters can be injected. AcceptableCreditCardMapper and AcceptablePaymentTypeMapper have
 * matching signatures.
 */
class StoreProfileInfoMapper(
    private val acceptableCreditCardMapper: Mapper<List<CardType?>?, List<AcceptableCard>>,
    private val acceptablePaymentTypeMapper: Mapper<List<PaymentType?>?, List<PaymentMethodItem>>
) : Mapper<StoreFragment?, StoreProfileInfo?> {

    /**
     * Returns null only for a null fragment. Otherwise, missing address, city, streetName and
     * region become empty strings. Phone, postalCode, isTippingAllowedAtCheckout and
     * nextCloseDateTime are passed through unchanged.
     */
    override fun map(from: StoreFragment?): StoreProfileInfo? {
        // When storeAvailability is null, the safe call skips isPickupWindowAvailable, so isTrue
        // receives null, and nextCloseDateTime is null as well.
        return from?.let { store ->
            StoreProfileInfo(
                phone = store.phone,
                address = store.address.orEmpty(),
                city = store.city.orEmpty(),
                streetName = store.streetName.orEmpty(),
                region = store.region.orEmpty(),
                postalCode = store.postalCode,
                coordinates = store.storeCoordinates.toLatLng(),
                acceptablePaymentTypes = acceptablePaymentTypeMapper.map(store.acceptablePaymentTypes),
                acceptableCreditCards = acceptableCreditCardMapper.map(store.acceptableCreditCards),
                isTippingAllowedAtCheckout = store.isTippingAllowedAtCheckout,
                acceptableTipPaymentTypes = acceptablePaymentTypeMapper.map(
                    store.acceptableTipPaymentTypes
                ),
                isPickupWindowAvailable = store.storeAvailability?.isPickupWindowAvailable().isTrue(),
                nextCloseDateTime = store.storeAvailability?.nextCloseDateTime
            )
        }
    }
}
