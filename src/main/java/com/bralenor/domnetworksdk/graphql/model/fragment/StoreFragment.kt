/*
 * Holds one store's details as Apollo GraphQL fragment data. The nested classes follow the same
 * nesting as the data they hold: availability contains per-service-method flags, and coordinates
 * hold latitude and longitude.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType

/**
 * Only id is non-nullable, so every other field may be missing. Lists may also contain null
 * elements.
 */
data class StoreFragment(
    val id: String,
    val phone: String?,
    val address: String?,
    val streetName: String?,
    val city: String?,
    val region: String?,
    val postalCode: String?,
    val acceptableCreditCards: List<CardType?>?,
    val isTippingAllowedAtCheckout: Boolean?,
    val acceptablePaymentTypes: List<PaymentType?>?,
    val acceptableTipPaymentTypes: List<PaymentType?>?,
    val storeAvailability: StoreAvailability?,
    val storeCoordinates: StoreCoordinates?
) : Fragment.Data {
    data class Carryout(
        val isAvailable: Boolean?
    )
    data class Carside(
        val isAvailable: Boolean?
    )
    data class Pickup(
        val isAvailable: Boolean?
    )
    /**
     * All three service-method objects are non-nullable, but each one's isAvailable flag may still
     * be null.
     */
    data class ServiceMethodAvailability(
        val carryout: Carryout,
        val carside: Carside,
        val pickup: Pickup
    )
    data class StoreAvailability(
        val allowFutureOrder: Boolean?,
        val nextCloseDateTime: String?,
        val serviceMethodAvailability: ServiceMethodAvailability
    )
    /**
     * Coordinates are stored as strings, so callers must parse them before doing math.
     */
    data class StoreCoordinates(
        val storeLatitude: String?,
        val storeLongitude: String?
    )
}
