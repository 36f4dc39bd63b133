/*
 * Extension functions that filter the session's offers by metadata status, returning an empty list
 * when the response has no offer list.
 */
@file:JvmName("DigitalWalletSessionKt")

package com.bralenor.digitalwallet.model.session

import com.bralenor.android.sdk.core.models.ProductCouponMatch
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletOffersToDisplay
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletStatus

fun DigitalWalletSession.activeOffers(): List<DigitalWalletOffersToDisplay> =
    promoPresentationResponse.offersToDisplay?.filterNot {
        // Keeps every offer that is not redeemed, earned or expired, so offers whose metadata or
        // status is null count as active.
        it.metadata?.status == DigitalWalletStatus.REDEEMED ||
                it.metadata?.status == DigitalWalletStatus.EARNED ||
                it.metadata?.status == DigitalWalletStatus.EXPIRED
    }.orEmpty()

fun DigitalWalletSession.availableOffers(appliedCoupons: List<ProductCouponMatch>): List<DigitalWalletOffersToDisplay> =
    promoPresentationResponse.offersToDisplay?.filter {
        // An available offer is dropped when any applied coupon's code equals its promo code. A
        // coupon with no detail also matches an offer with no promo code, since both sides are
        // null.
        it.metadata?.status == DigitalWalletStatus.AVAILABLE
                && appliedCoupons.find { coupon -> coupon.couponDetail?.code == it.promocode?.code } == null
    }.orEmpty()
