/*
 * Holds the display data for one wallet offer as an immutable value that can sit in the wallet
 * feed as a DigitalWalletFeedElement. Every property has a default, so callers set only the fields
 * an offer needs, and the rest stay null, false or a no-op.
 */
package com.bralenor.digitalwallet.model.offer

import android.content.Context
import com.bralenor.digitalwallet.adapter.accessibility.AccessibilityOrder
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoCode
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

/**
 * Because badge and onClick are function values, the generated equals compares them by reference,
 * so two offers with the same text but separately created lambdas are unequal. The badge is built
 * only when called with a Context receiver, and by default it returns null.
 */
data class DigitalWalletOfferVO(
    val id: String? = null,
    val headerTitle: String? = null,
    val offerState: DigitalWalletOfferStateVO? = null,
    val offerImage: DigitalWalletOfferImageVO? = null,
    val offerTitle: String? = null,
    val offerSubtitle: String? = null,
    val offerDescription: String? = null,
    val offerButton: DigitalWalletOfferButtonVO? = null,
    val footer: DigitalWalletOfferFooterVO? = null,
    val promoCode: DigitalWalletPromoCode? = null,
    val accessibilityOrder: AccessibilityOrder? = null,
    val alertingMessage: String? = null,
    val badge: Context.() -> DigitalWalletBadgeVO? = { null },
    val badgeSubtitle: String? = null,
    val lock: Boolean = false,
    val combinable: Boolean? = null,
    val memberOnly: Boolean? = null,
    val onClick: () -> Unit = {},
    val highlight: Boolean = false,
    val restrictions: String? = null,
    val terms: String? = null,
    val availability: String? = null,
    val header: String? = null,
    val appliedHeader: String? = null,
    val appliedDescription: String? = null,
    val ordersDone: String? = null,
    val pendingOrders: String? = null,
    val ordersRequired: String? = null,
    val pillText: String? = null,
    val category: String? = null,
    val statusDate: String? = null
) : DigitalWalletFeedElement
