/*
 * Serializable order details where only the two ids are mutable, and hasCOT3Offer reads the nested
 * offer flag.
 */
package com.bralenor.domcheckout.domain.model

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
    val autoClaimedOffer: AutoClaimedOffer? = null,
    val email: String = ""
) : Serializable {
    /**
     * Passes the cot flag, or null when there is no offer, to isTrue.
     */
    fun hasCOT3Offer(): Boolean {
        return autoClaimedOffer?.cot.isTrue()
    }
}
