package com.bralenor.loyalty.view.microwidget

import com.bralenor.MobileAppSession
import com.bralenor.analytics.Analytics
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.CustomerManager
import com.bralenor.ecommerce.order.manager.LoyaltyManager
import com.bralenor.ecommerce.order.util.LoyaltyUtil
import com.bralenor.fragments.LoyaltyWidgetFragment.BindSource
import com.bralenor.loyalty.view.LoyaltyNotEnrolledMicroWidget
import com.bralenor.loyalty.view.LoyaltyNotEnrolledMicroWidgetContext
import com.bralenor.loyalty.view.LoyaltyNotEnrolledWidget
import com.bralenor.loyalty.view.LoyaltyNotEnrolledWidgetContext
import com.bralenor.loyalty.view.microwidget.template.LoyaltyProductsMicroWidgetTemplate

/**
 * This Java-friendly compatibility wrapper binds the [LoyaltyProductsMicroWidget] and the not-enrolled
 * loyalty widgets to the loyalty state of a [MobileAppSession].
 */
class LoyaltyProductsMicroWidgetCompat {

    /**
     * Widget activation listener callback interface.
     */
    interface LoyaltyActivationListener {
        /**
         * Triggered when the activate button is tapped.
         */
        fun onActivateButtonTapped()

        /**
         * Triggered when the terms & conditions link is tapped.
         */
        fun onTermsAndConditionsTapped()
    }

    /**
     * Widget listener callback interface.
     */
    interface LoyaltyProfileViewListener {
        /**
         * Triggered when the activate button is tapped.
         */
        fun onLoyaltyActivateClick()

        /**
         * Triggered when the terms & conditions link is tapped.
         */
        fun onLoyaltyTermsAndConditionsClick()
    }

    /**
     * Binds the widget view instance to the relevant [CustomerManager] and [LoyaltyManager] instances.
     *
     * @param session The [MobileAppSession] instance.
     * @param source The source bind location [BindSource] to configure the context.
     * @param widget The widget view instance.
     * @param redeem The callback invoked on redeem actions.
     */
    fun bindLoyaltyWidget(
        session: MobileAppSession,
        source: BindSource,
        widget: LoyaltyProductsMicroWidget,
        redeem: () -> Unit
    ) {
        val loyaltyManager = DominosSDK.getManagerFactory().getLoyaltyManager(session)
        val customerManager = DominosSDK.getManagerFactory().getCustomerManager(session)

        // A cart that already holds any loyalty coupon counts as over the redemption limit; one
        // matching coupon is enough.
        val redemptionLimitExceeded = session.productCouponMatches.any { LoyaltyUtil.isLoyaltyCoupon(it.couponDetail) }

        // Nothing is bound unless loyalty is available and the customer is enrolled, so in any
        // other case the widget keeps its earlier content.
        if (loyaltyManager.isLoyaltyAvailable && customerManager.isCustomerEnrolledInLoyalty) {
            widget.bindLoyaltyWidget(source, redemptionLimitExceeded, loyaltyManager, redeem)
        }
    }

    /**
     * Track an analytics event.
     *
     * @param pageName The page name.
     * @param eventName The event name.
     */
    private fun trackEvent(pageName: String, eventName: String) {
        // Only the page name and event name are set on each event.
        Analytics.trackEvent(Analytics.Builder().pageName(pageName).eventName(eventName).build())
    }

    /**
     * Binds the [LoyaltyProductsMicroWidget] instance to an appropriate [LoyaltyProductsMicroWidgetContext]
     * instance for the bind [source].
     */
    private fun LoyaltyProductsMicroWidget.bindLoyaltyWidget(
        source: BindSource,
        redemptionLimitExceeded: Boolean,
        loyaltyManager: LoyaltyManager,
        redeem: () -> Unit
    ) {
        // Remaining points are shown as the balance, and pending points are always passed as a
        // non-null Int, so the pending message is shown even when the count is zero.
        val context = widgetContext(
            redemptionLimitExceeded,
            loyaltyManager.numberOfRemainingPoints,
            loyaltyManager.numberOfPendingPoints,
            redeem,
            source
        )

        bind(context)
    }

    /**
     * Constructs a [LoyaltyProductsMicroWidgetContext] instance based on the given bind [source] and other arguments.
     */
    private fun widgetContext(
        redemptionLimitExceeded: Boolean,
        points: Int,
        pendingPoints: Int,
        redeem: () -> Unit,
        source: BindSource
    ): LoyaltyProductsMicroWidgetContext = when (source) {
        // Home gives no expansion hook, while Profile and Cart report expand and collapse to
        // analytics without calling redeem.
        BindSource.HOME -> LoyaltyProductsMicroWidgetTemplate.Home.widgetContext(
            redemptionLimitExceeded,
            points,
            pendingPoints,
            {
                // The event is tracked before redeem runs, so it is still recorded if redeem moves
                // to another screen or throws.
                trackEvent("Home Page", "Order Now")
                redeem()
            },
            {
                trackEvent("Home Page", "See What’s New")
                redeem()
            }
        )

        BindSource.PROFILE -> LoyaltyProductsMicroWidgetTemplate.Profile.widgetContext(
            redemptionLimitExceeded,
            points,
            pendingPoints,
            {
                trackEvent("Pizza Profile", "Order Now")
                redeem()
            },
            { isExpanded ->
                val title = if (isExpanded) "View Rewards – Collapse" else "View Rewards – Expand"
                trackEvent("Pizza Profile", title)
            },
            {
                trackEvent("Pizza Profile", "View Rewards Option")
                redeem()
            }
        )

        BindSource.CART -> LoyaltyProductsMicroWidgetTemplate.Cart.widgetContext(
            redemptionLimitExceeded,
            points,
            pendingPoints,
            {
                trackEvent("Cart", "Order Now")
                redeem()
            },
            { isExpanded ->
                val title = if (isExpanded) "View Rewards – Collapse" else "View Rewards – Expand"
                trackEvent("Cart", title)
            },
            {
                trackEvent("Cart", "View Rewards Option")
                redeem()
            }
        )
    }

    /**
     * Binds the compat layer with the given [LoyaltyNotEnrolledMicroWidget] instance.
     */
    fun bindLoyaltyNotEnrolledMicroWidget(
        widget: LoyaltyNotEnrolledMicroWidget,
        listener: LoyaltyActivationListener
    ) {
        // The lambdas call the listener when clicked rather than at bind time, so each tap reaches
        // the current listener method.
        val context = LoyaltyNotEnrolledMicroWidgetContext(
            { notifyActivateTapped(listener) },
            { notifyTermsTapped(listener) }
        )

        widget.bind(context)
    }

    /**
     * Binds the compat layer with the given [LoyaltyNotEnrolledWidget] instance.
     */
    fun bindLoyaltyNotEnrolledWidget(
        session: MobileAppSession,
        widget: LoyaltyNotEnrolledWidget,
        listener: LoyaltyProfileViewListener
    ): Boolean {
        val loyaltyManager = DominosSDK.getManagerFactory().getLoyaltyManager(session)
        val customerManager = DominosSDK.getManagerFactory().getCustomerManager(session)

        // This is the opposite of the enrolled check in bindLoyaltyWidget. The two methods never
        // both bind for the same session state.
        if (!loyaltyManager.isLoyaltyAvailable || !customerManager.isCustomerEnrolledInLoyalty) {
            val context = LoyaltyNotEnrolledWidgetContext(
                { notifyLoyaltyActivateClicked(listener) },
                { notifyLoyaltyTermsClicked(listener) }
            )

            widget.bind(context)

            // True means the not-enrolled widget was bound, false means the caller should show the
            // enrolled view instead.
            return true
        }

        return false
    }

    private fun notifyActivateTapped(listener: LoyaltyActivationListener) = listener.onActivateButtonTapped()

    private fun notifyTermsTapped(listener: LoyaltyActivationListener) = listener.onTermsAndConditionsTapped()

    private fun notifyLoyaltyActivateClicked(listener: LoyaltyProfileViewListener) = listener.onLoyaltyActivateClick()

    private fun notifyLoyaltyTermsClicked(listener: LoyaltyProfileViewListener) =
        listener.onLoyaltyTermsAndConditionsClick()
}
