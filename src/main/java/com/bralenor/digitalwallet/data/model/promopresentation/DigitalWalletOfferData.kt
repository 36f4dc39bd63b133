/*
 * Holds one wallet offer as parsed from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName; every property is nullable and defaults to null, so a key absent from
 * the payload leaves its property null.
 */
package com.bralenor.digitalwallet.data.model.promopresentation

import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their JSON keys (imageAndroid becomes image, TandC becomes
 * termsAndConditions, isLoyaltyBurnOffer becomes memberOnlyOffer, ordersCompleted becomes
 * ordersDone, ordersCriteria becomes ordersRequired), so renaming a property keeps the mapping but
 * editing an annotation breaks it. Flags such as urgent, locked and combinable, and order counts,
 * are held as strings, so callers must parse them; only status uses a dedicated type,
 * DigitalWalletStatus.
 */
data class DigitalWalletOfferData(
    @SerializedName("availability")
    val availability: String? = null,
    @SerializedName("alerting")
    val alerting: String? = null,
    @SerializedName("imageAndroid")
    val image: String? = null,
    @SerializedName("imageRatio")
    val imageRatio: String? = null,
    @SerializedName("headline")
    val headline: String? = null,
    @SerializedName("button")
    val button: String? = null,
    @SerializedName("TandC")
    val termsAndConditions: String? = null,
    @SerializedName("statusDesc")
    val statusDesc: String? = null,
    @SerializedName("status")
    val status: DigitalWalletStatus? = null,
    @SerializedName("statusDate")
    val statusDate: String? = null,
    @SerializedName("urgent")
    val urgent: String? = null,
    @SerializedName("locked")
    val locked: String? = null,
    @SerializedName("combinable")
    val combinable: String? = null,
    @SerializedName("isLoyaltyBurnOffer")
    val memberOnlyOffer: String? = null,
    @SerializedName("subHeadline")
    val subHeadline: String? = null,
    @SerializedName("restrictions")
    val restrictions: String? = null,
    @SerializedName("appliedHeadline")
    val appliedHeadline: String? = null,
    @SerializedName("appliedDescription")
    val appliedDescription: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("ordersCompleted")
    val ordersDone: String? = null,
    @SerializedName("ordersCriteria")
    val ordersRequired: String? = null,
    @SerializedName("ordersPending")
    val ordersPending: String? = null,
    @SerializedName("footerText")
    val footerText: String? = null,
    @SerializedName("headerText")
    val headerText: String? = null,
    @SerializedName("pillText")
    val pillText: String? = null,
    @SerializedName("startScreenFooterText")
    val startScreenFooterText: String? = null,
    @SerializedName("showMemberOnlyOfferBanner")
    val showMemberOnlyOfferBanner: String? = null,
    @SerializedName("headerImage")
    val headerImage:String?= null
)
