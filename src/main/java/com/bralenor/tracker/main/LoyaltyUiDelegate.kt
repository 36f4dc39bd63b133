/*
 * Builds the loyalty section of the tracker screen when the delegate is constructed, and does
 * nothing when there is no placed-order info. setUpUI picks what to show: the products status
 * widget alone for a non-authorized customer whose order carries a loyalty product, or else an
 * optional warning followed by the status widget when loyalty is available. The widget's two
 * callbacks route back into this class, which opens either the claim-points web page or the
 * rewards screen in ProfileActivity.
 */
package com.bralenor.tracker.main

import android.view.View
import android.widget.FrameLayout
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.activities.ClaimPointsWebActivity
import com.bralenor.activities.ProfileActivity
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.CustomerManager
import com.bralenor.ecommerce.order.manager.LoyaltyManager
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.loyalty.ActivityDetail
import com.bralenor.helper.LoyaltyHelper
import com.bralenor.loyalty.view.statusmessage.LoyaltyProductsStatusMessageWidgetCompat
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.model.PlaceOrderTrackerInfo

/**
 * Handles the loyalty status message, loyalty products UI,
 * and navigation to claim-points and loyalty rewards pages.
 */
class LoyaltyUiDelegate(
    private val activity: TrackerActivity,
    private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?,
    private val mobileSession: MobileAppSession,
    private val appConfig: ApplicationConfiguration,
    private val trackerInfo: TrackerInfo,
    private val postOrderPoints: List<ActivityDetail>?,
    private val updateNoPoints: Boolean
) {

    /**
     * These are lateinit because they are only assigned inside setUpUI's non-null branch, and
     * handleLoyaltyProductsStatusMessage reads both, so it may only run after those assignments.
     */
    private lateinit var loyaltyHelper: LoyaltyHelper
    private lateinit var loyaltyWidgetHolder: FrameLayout

    init {
        // This runs from the constructor, so the view with id loyaltyHolder must already exist in
        // the activity's layout when the delegate is created.
        setUpUI()
    }

    private fun handleLoyaltyProductsStatusMessage(
        customerManager: CustomerManager,
        loyaltyManager: LoyaltyManager
    ) {
        // The widget is appended, not swapped in, so when the warning view was added first the
        // holder ends up with both children.
        loyaltyWidgetHolder.visibility = View.VISIBLE
        val widgetCompat = LoyaltyProductsStatusMessageWidgetCompat()
        // The first callback opens the claim-points page directly; the second passes the widget's
        // claim status and points flag to handleRewardsNavigation.
        loyaltyWidgetHolder.addView(
            widgetCompat.bind(
                activity,
                customerManager,
                loyaltyManager,
                loyaltyHelper,
                placeOrderTrackerInfo,
                { openClaimPointsWebActivity() },
                { claimPointStatus, hasPoints -> handleRewardsNavigation(claimPointStatus, hasPoints) }
            )
        )
    }

    private fun openClaimPointsWebActivity() {
        // The !! holds because this is only reached through a widget bound in setUpUI's non-null
        // branch. A null orderId becomes an empty ecommOrderId value, and the
        // R.string.url_extension text is appended after the utm_source parameter.
        val url = ConfigProvider.getRootURL() +
                "en/pages/customer/#/customer/claim-rewards-email/create" +
                "?ecommOrderId=" + (placeOrderTrackerInfo!!.orderDto.orderId ?: "") +
                "&orderNumber=" + OrderUtil.getStoreIdNumber(trackerInfo.orderId) +
                "&utm_source=Android" +
                activity.getString(R.string.url_extension)
        val intent = ClaimPointsWebActivity.IntentBuilder(activity)
            .putUrl(url)
            .putTitle(activity.getString(R.string.claim_your_points))
            .putOrder(placeOrderTrackerInfo.orderDto)
            .build()
        activity.startActivity(intent)
    }

    private fun handleRewardsNavigation(claimPointStatus: Boolean, hasPoints: Boolean) {
        // Only an unclaimed status with points goes to the claim page. For example,
        // claimPointStatus=false with hasPoints=true opens the web page, while false/false, or any
        // case with claimPointStatus=true, opens the rewards screen.
        if (!claimPointStatus && hasPoints) {
            openClaimPointsWebActivity()
        } else {
            val intent = ProfileActivity.IntentBuilder(activity).navigateToRewards().build()
            activity.startActivity(intent)
        }
    }

    private fun setUpUI() {
        if (placeOrderTrackerInfo != null) {
            var orderContainsLoyaltyProduct = false
            // A missing pricePlaceLoyalty or resolvedCustomerId leaves the flag false, and a blank
            // id also counts as having no loyalty product.
            placeOrderTrackerInfo.orderDto.pricePlaceLoyalty?.resolvedCustomerId?.let {
                orderContainsLoyaltyProduct = it.isNotBlank()
            }
            val customer = CustomerAgent.getCustomer(mobileSession)
            val customerManager = DominosSDK.getManagerFactory().getCustomerManager(mobileSession)
            val loyaltyManager = DominosSDK.getManagerFactory().getLoyaltyManager(mobileSession)
            loyaltyWidgetHolder = activity.findViewById(R.id.loyaltyHolder)
            loyaltyHelper = LoyaltyHelper(mobileSession)
            // A non-authorized customer with a loyalty product sees only the status widget. The
            // early return skips the warning and keeps the widget from being bound a second time
            // when loyalty is also available.
            if (orderContainsLoyaltyProduct && customer !is AuthorizedCustomer) {
                handleLoyaltyProductsStatusMessage(customerManager, loyaltyManager)
                return
            }
            // For other customers the warning and the status widget are checked independently, so
            // both can be added to the same holder.
            if (placeOrderTrackerInfo.orderUnableToProcessLoyalty) {
                loyaltyWidgetHolder.visibility = View.VISIBLE
                val orderUnableToCreditLoyalty = activity.layoutInflater.inflate(R.layout.loyalty_tracker_warning, null)
                loyaltyWidgetHolder.addView(orderUnableToCreditLoyalty)
            }
            if (loyaltyManager.isLoyaltyAvailable) {
                handleLoyaltyProductsStatusMessage(customerManager, loyaltyManager)
            }
        }
    }
}
