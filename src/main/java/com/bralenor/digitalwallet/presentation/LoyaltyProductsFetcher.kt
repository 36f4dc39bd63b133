/*
 * Chooses between an enrollment prompt and a sectioned product list, and wires each product and
 * section to view-model callbacks. On the not-enrolled path it returns a VO whose two lambdas set
 * _loyaltyState to either the enrollment screen or the terms screen. On the enrolled path it calls
 * the view model's loyalty products use case, then rebuilds each section with per-product
 * applyCoupon lambdas, an expansion flag and a toggle tracker. The helpers in the private
 * companion are extension functions on DigitalWalletViewModel, so they can write its state holders
 * and send analytics events.
 */
package com.bralenor.digitalwallet.presentation

import com.bralenor.MobileAppSession
import com.bralenor.analytics.Analytics
import com.bralenor.config.ConfigKey
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.loyalty.claimpoints.DigitalWalletOpenLoyaltyEnrollmentScreen
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltyProductsNotEnrolledVO
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltyProductsOpenTerms
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltySectionEnabledVO
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltySectionedProductsVO
import com.bralenor.loyalty.model.LoyaltyProduct
import com.bralenor.loyalty.model.LoyaltyProductCoupon
import com.bralenor.utils.ConfigUtil

/**
 * Builds the loyalty products feed element, or the enrollment prompt when the customer
 * is not enrolled in loyalty. Returns null when there are no product sections.
 */
internal class LoyaltyProductsFetcher(
    private val isNotEnrolledInLoyalty: Boolean,
    private val viewModel: DigitalWalletViewModel,
    private val session: MobileAppSession,
    private val analytics: DigitalWalletAnalytics,
) {
    /**
     * The use case is called only for enrolled customers. Null results either when
     * sectionedProducts yields null for the session's coupon matches or when the section list is
     * empty.
     */
    suspend fun fetch(): DigitalWalletFeedElement? =
        if (this.isNotEnrolledInLoyalty) DigitalWalletLoyaltyProductsNotEnrolledVO(
            { viewModel.trackJoinNow(analytics) },
            { viewModel.showLoyaltyTerms(session) },
        )
        else viewModel.loyaltyProductsUseCase.invoke(session)
            .sectionedProducts(session.productCouponMatches)?.let { viewData ->
                viewData.sections
                    .map {
                        // Here `it` is the section. The enabled check runs once, while mapping, so
                        // each product gets a fixed handler: enabled sections redeem and all
                        // others report a locked tap. Sections start expanded unless the
                        // LOYALTY_PRODUCTS_FEATURE_CLOSE_PRODUCTS flag is on.
                        it.copy(
                            products = it.products
                                .map { product ->
                                    product.copy(
                                        applyCoupon = if (it.enableContext.enabled)
                                            ({ coupon: LoyaltyProductCoupon? ->
                                                viewModel.trackRedeemedProduct(product, session, analytics, coupon)
                                            })
                                        else ({ coupon: LoyaltyProductCoupon? ->
                                            viewModel.trackLockedProduct(product, analytics, coupon, it)
                                        })
                                    )
                                },
                            expanded = !viewModel.remoteConfiguration
                                .isFeatureEnabled(ConfigKey.LOYALTY_PRODUCTS_FEATURE_CLOSE_PRODUCTS),
                            onClick = { expanded: Boolean ->
                                viewModel.togglePointsMenuTracking(analytics, it, expanded)
                            }
                        )
                    }
                    .takeIf { it.isNotEmpty() }
                    ?.let { viewData.copy(sections = it) }
            }

    private companion object {

        /**
         * Logs the join tap first, then emits the enrollment-screen state to observers of
         * _loyaltyState.
         */
        fun DigitalWalletViewModel.trackJoinNow(analytics: DigitalWalletAnalytics) {
            analytics.trackWalletEvent("NON-LOYALTY - JOIN NOW")
            _loyaltyState.value = DigitalWalletOpenLoyaltyEnrollmentScreen
        }

        /**
         * The terms are read from the session's application configuration at tap time, not when
         * the feed is built.
         */
        fun DigitalWalletViewModel.showLoyaltyTerms(session: MobileAppSession) {
            val rewardsTerms = ConfigUtil.getLoyaltyTC(session.applicationConfiguration)
            _loyaltyState.value = DigitalWalletLoyaltyProductsOpenTerms(rewardsTerms)
        }

        fun DigitalWalletViewModel.trackRedeemedProduct(
            product: LoyaltyProduct,
            session: MobileAppSession,
            analytics: DigitalWalletAnalytics,
            coupon: LoyaltyProductCoupon?
        ) {
            // A product without a name sends neither analytics event but still reaches
            // redeemLoyalty below.
            product.name?.let { productName ->
                analytics.trackWalletEvent(productName)
                // Points come from the product's own coupon, while the redeem code comes from the
                // coupon argument. For example, a product named Wings whose coupon has 40 points
                // sends coupon_name Wings and point_amount 40.
                val builder = Analytics.Builder("Firebase")
                    .eventName("mdr_item_redeemed")
                    .custom("coupon_name", productName)
                // Point amount is only reported when the product's coupon has points
                val pointsBuilder = product.coupon?.points
                    ?.let { points -> builder.custom("point_amount", points.toInt().toString()) }
                    ?: builder
                Analytics.trackFirebaseEvent(pointsBuilder.build())
            }
            // Redeems with the tapped coupon's code, or with null when no coupon was passed.
            redeemLoyalty(session, coupon?.code)
        }

        fun DigitalWalletViewModel.trackLockedProduct(
            product: LoyaltyProduct,
            analytics: DigitalWalletAnalytics,
            coupon: LoyaltyProductCoupon?,
            enableContext: DigitalWalletLoyaltySectionedProductsVO
        ) {
            // For example, a product named Wings is logged as "Locked - Wings". An unnamed product
            // logs nothing.
            product.name?.let { analytics.trackWalletEvent("Locked - %s".format(it)) }
            // Only the max-redemption context shows the popup. Any other disabled context only
            // logs the event.
            if (enableContext.enableContext is DigitalWalletLoyaltySectionEnabledVO.MaxRedemptionExceeded)
                showRedemptionLimitViolatedPopup(analytics)
        }

        fun DigitalWalletViewModel.togglePointsMenuTracking(
            analytics: DigitalWalletAnalytics,
            viewModel: DigitalWalletLoyaltySectionedProductsVO,
            expanded: Boolean
        ) {
            // The label describes the action taken from the current state. For example, expanded
            // true with points 500 logs "500 Points Menu - Collapse".
            val eventLabel = if (expanded) "%s Points Menu - Collapse" else "%s Points Menu - Expand"
            analytics.trackWalletEvent(eventLabel.format(viewModel.points))
        }

    }
}
