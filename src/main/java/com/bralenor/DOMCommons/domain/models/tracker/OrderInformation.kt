/*
 * Holds a tracked order's ids, contact and delivery details, payment type, loyalty, claimed offer
 * and estimated time bounds as one Serializable value; ids and display copy are var and change in
 * place, while other fields change only through copy.
 */
package com.bralenor.domcommons.domain.models.tracker

import com.bralenor.domcommons.domain.models.AutoClaimedOffer
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.dompiecraftdsm.extensions.isTrue
import java.io.Serializable

data class OrderInformation(
    var orderId: String = "",
    var storeOrderId: String = "",
    var storeOrderGuid: String = "",
    var trackerDisplayCopy: TrackerDisplayCopyModel? = null,
    val serviceMethod: String? = null,
    val trackerThemeName: String? = null,
    val paymentType: PaymentType? = null,
    val deliveryAddress: String? = null,
    val suiteApt: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val autoClaimedOffer: AutoClaimedOffer? = null,
    val email: String = "",
    val loyalty: OrderLoyaltyInfo? = null,
    val shouldPromptSignUp: Boolean = false,
    val lowerEstimatedTime:String = "",
    val upperEstimatedTime:String = "",
) : Serializable {
    /**
     * A null autoClaimedOffer hands null to isTrue.
     */
    fun hasCOT3Offer() = autoClaimedOffer?.cot.isTrue()
}
