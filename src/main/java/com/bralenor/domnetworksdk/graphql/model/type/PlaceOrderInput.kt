/*
 * Carries the cart, store, contact and payment data that a place-order request requires, plus
 * optional extras.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Absent fields are omitted, while Present(null) sends an explicit null.
 */
data class PlaceOrderInput(
    val cartId: String,
    val storeId: String,
    val contactInfo: ContactInfoInput,
    val payments: List<PaymentInput?>,
    val sourceOrganizationURI: Optional<String?> = Optional.Absent,
    val delivery: Optional<DeliveryInfo?> = Optional.Absent,
    val verificationCode: Optional<String?> = Optional.Absent,
    val pushNotify: Optional<PushNotifyInput?> = Optional.Absent,
)
