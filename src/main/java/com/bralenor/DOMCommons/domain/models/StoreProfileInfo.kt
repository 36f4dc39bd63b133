package com.bralenor.domcommons.domain.models

import com.bralenor.domlocationsdk.domain.model.LatLng

/**
 * A store's profile: address, location and what it accepts for payments and tips.
 */
data class StoreProfileInfo(
    val phone: String?,
    val address: String,
    val city: String,
    val streetName: String,
    val region: String,
    val postalCode: String?,
    val coordinates: LatLng?,
    val acceptablePaymentTypes: List<PaymentMethodItem>,
    val acceptableCreditCards: List<AcceptableCard>,
    val isTippingAllowedAtCheckout: Boolean? = null,
    val acceptableTipPaymentTypes: List<PaymentMethodItem>,
    val isPickupWindowAvailable: Boolean = false,
    val nextCloseDateTime: String? = null
)

/**
 * Street line, then "city, region postal code"; a missing postal code leaves it out.
 */
val StoreProfileInfo.toFormattedAddress: String
    get() = "$address\n$city, $region ${postalCode.orEmpty()}".trim()
