/*
 * Holds one order's details and is Serializable so it can be passed whole; orderId and
 * storeOrderId are mutable, and every other field is fixed at construction.
 */
package com.bralenor.domcommons.domain.models

import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.dompiecraftdsm.extensions.isTrue
import java.io.Serializable

data class OrderInformation(
    var orderId: String = "",
    var storeOrderId: String = "",
    val serviceMethod: String? = null,
    val paymentType: PaymentType? = null,
    val deliveryAddress: String? = null,
    val suiteApt: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val autoClaimedOffer: AutoClaimedOffer? = null,
    val email: String = "",
    val loyalty: OrderLoyaltyInfo? = null,
    val shouldPromptSignUp:Boolean = false
) : Serializable {
    /**
     * The safe call hands null to isTrue when no offer was auto-claimed.
     */
    fun hasCOT3Offer() = autoClaimedOffer?.cot.isTrue()
}
