/*
 * Hosts the order settings screen: it shows the info and service-method fragments, receives their
 * callbacks, and sends the user to the carryout store list, the delivery address screens, the
 * hotspot screen or order timing, logging each step to Analytics. Both fragments are added in
 * onOtherCarryoutMethodSelected, which passes futureOrderDisabled into the info fragment so that a
 * timing button disabled earlier stays disabled. For a carside order without the remote drive-up
 * future-order feature, changing the timing opens a DUC dialog. Accepting it switches the order to
 * carryout, rebuilds the fragments and retries the timing change, which then goes straight to
 * order timing. Each navigation path finishes this activity after starting the next one.
 */
package com.bralenor.ordersettings.activities

import android.content.Intent
import com.bralenor.activities.AddressTypeActivity
import com.bralenor.activities.HotspotActivity
import com.bralenor.activities.OrderTimingActivity
import com.bralenor.activities.SavedAddressActivity
import com.bralenor.activities.StoreListActivity
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.SessionBaseActivity
import com.bralenor.config.ConfigKey
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.util.OrderUtil
import com.bralenor.factory.Factory
import com.bralenor.helper.OrderHelper
import com.bralenor.ordersettings.fragments.OrderSettingsInfoFragment
import com.bralenor.ordersettings.fragments.SwapServiceMethodFragment
import com.bralenor.storecheckin.duc.dialogs.DucDialogFragment
import com.bralenor.utils.AlertHelper
import com.bralenor.utils.AlertType
import com.bralenor.utils.CustomerUtil
import com.vallerel.R

class OrderSettingsActivity : SessionBaseActivity(), OrderSettingsInfoFragment.OrderSettingsListener,
    SwapServiceMethodFragment.SwapServiceListener,
    DucDialogFragment.DucDialogListener {

    /**
     * Set once the info fragment reports that the timing button is disabled and never reset here.
     * It is handed to each new OrderSettingsInfoFragment so the disabled state and its message
     * survive a rebuild.
     */
    private var futureOrderDisabled = false

    private val orderHelper: OrderHelper by lazy { OrderHelper(session) }

    /**
     * Starts the store list so the user can pick a carryout store, then finishes so this screen is
     * not returned to.
     */
    override fun onCarryoutServiceMethodSelected() {
        Analytics.trackEvent(
            Analytics.Builder("Order Settings", "Switch To Carryout", "Tap").build()
        )
        startActivity(Intent(this, StoreListActivity::class.java))
        finish()
    }

    /**
     * If the user has saved addresses, navigate to the Saved Address Screen. Else, Navigate to Address Type Screen
     */
    override fun onDeliveryServiceMethodSelected() {
        Analytics.trackEvent(Analytics.Builder("Order Settings", "Switch To Delivery", "Tap").build())
        navigateToDelivery()
        finish()
    }

    /**
     * Picks one of three outcomes. An alert is shown when future ordering is off in the app
     * configuration or the order is a hotspot delivery. Order timing opens for any other
     * non-carside order, or for a carside order when DCD_FUTURE_ORDER_ENABLE is on. Otherwise the
     * DUC dialog offers carryout, and its answer comes back through the onDucDialog callbacks.
     */
    override fun onChangeOrderTimingClicked() {
        Analytics.trackEvent(
            Analytics.Builder(
                "Order Settings",
                "Change Order Timing", "Tap"
            ).group("Future Order").build()
        )

        val isFutureOrderingEnabled =
            session.applicationConfiguration.isFutureOrderingEnabled

        // If Ordering is Not Enabled, Show simple alert with description
        if (!isFutureOrderingEnabled || OrderUtil.isDeliveryHotspotOrder(session)) {
            val type = AlertType.FUTURE_ORDERING_UNAVAILABLE
            val alert = SimpleAlertDialog.newInstance(
                AlertHelper.createAlertInfo(
                    type, this
                ), type, null
            )
            alert.show(supportFragmentManager, "SimpleAlertDialog")
            Analytics.trackError("Order Settings", "Future order unavailable")
        } else {
            if (session.orderData.serviceMethod == ServiceMethod.CARSIDE) {
                if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_FUTURE_ORDER_ENABLE)) {
                    navigateToOrderTiming()
                } else {
                    // Offer to switch the order to carryout
                    DucDialogFragment.show(
                        supportFragmentManager,
                        R.string.attention,
                        R.string.drivethru,
                        DucDialogFragment.DucDialogType.SWITCH_TO_CARRYOUT,
                        R.string.ok,
                        R.string.not_available
                    )
                }
            } else {
                navigateToOrderTiming()
            }
        }
    }

    /**
     * Only records the state, because the info fragment has already disabled the button and shown
     * its message.
     */
    override fun onChangeOrderTimingDisabled() {
        futureOrderDisabled = true
    }

    override fun onAfterViews() {
        setContentView(R.layout.activity_order_settings);
    }

    /**
     * Routes by the current order: a hotspot delivery goes to the hotspot screen, any other
     * delivery goes to a saved or new address, and anything else goes to the store list. The
     * orderType label follows the same branch, so a hotspot delivery logs Hotspot and a carside
     * order logs Carryout.
     */
    override fun onAddressEditClicked() {
        // If we're already in a delivery order, edit the address.
        var orderType = "Carryout"
        if (session.orderData.serviceMethod == ServiceMethod.DELIVERY) {
            orderType = "Delivery"
            if (OrderUtil.isDeliveryHotspotOrder(session)) {
                orderType = "Hotspot"
                navigateToHotspot()
            } else {
                navigateToDelivery()
            }
        } else {
            // If we are in a carry out order, navigate to the store list
            navigateToCarryout()
        }
        Analytics.trackEvent(
            Analytics.Builder("Order Settings", "Edit Address", "Tap")
                .orderType(orderType).build()
        )
        finish()
    }

    private fun navigateToCarryout() {
        startActivity(Intent(this, StoreListActivity::class.java))
    }

    /**
     * Unlike the other navigate helpers, this one finishes the activity itself, so its callers do
     * not call finish again. The mFetchStoreProfile extra is always passed as true for
     * OrderTimingActivity to read.
     */
    private fun navigateToOrderTiming() {
        val intent = Intent(this, OrderTimingActivity::class.java)
        intent.putExtra("mFetchStoreProfile", true)
        startActivity(intent)
        finish()
    }

    /**
     * Opens SavedAddressActivity when the customer has a saved address and AddressTypeActivity
     * otherwise. It does not finish; the caller does.
     */
    private fun navigateToDelivery() {
        startActivity(
            Intent(
                this,
                if (CustomerUtil.isSavedAddressExists(session))
                    SavedAddressActivity::class.java
                else
                    AddressTypeActivity::class.java
            )
        )
    }

    private fun navigateToHotspot() {
        startActivity(Intent(this, HotspotActivity::class.java))
    }

    /**
     * Logs a drive-up event for carside orders, or a switch-to-carryout event unless the order is
     * already drive-thru carryout. It then clears the order prices and adds both fragments in a
     * single transaction.
     */
    override fun onOtherCarryoutMethodSelected() {
        if (session.orderData.serviceMethod == ServiceMethod.CARSIDE) {
            Analytics.trackEvent(
                Analytics.Builder(
                    "Order Settings",
                    "Order_Settings_Duc", "Tap"
                ).group("Drive Up Carryout").build()
            )
        } else if (!session.orderData.isDriveThruCarryoutOrder) {
            Analytics.trackEvent(Analytics.Builder("Order Settings", "Switch To Carryout", "Tap").build())
        }
        orderHelper.clearPrices()
        supportFragmentManager.beginTransaction()
            .add(R.id.frame_layout_info, OrderSettingsInfoFragment.newInstance(futureOrderDisabled))
            .add(R.id.frame_layout_radio, SwapServiceMethodFragment())
            .commit()
    }

    /**
     * Accepting SWITCH_TO_CARRYOUT sets the service method first, so both the rebuild and the
     * repeated onChangeOrderTimingClicked see CARRYOUT. The retry then skips the carside branch
     * and opens order timing, which finishes this activity.
     */
    override fun onDucDialogYesPressed(type: DucDialogFragment.DucDialogType) {
        when (type) {
            DucDialogFragment.DucDialogType.SWITCH_TO_CARRYOUT -> {
                Analytics.trackEvent(
                    Analytics.Builder("Order Settings", "Yes", "Tap")
                        .group("Drive Up Carryout").build()
                )
                session.orderData.serviceMethod = ServiceMethod.CARRYOUT
                onOtherCarryoutMethodSelected()
                onChangeOrderTimingClicked()
            }
            else -> {}
        }
    }

    override fun onDucDialogNoPressed(type: DucDialogFragment.DucDialogType) {
        when (type) {
            DucDialogFragment.DucDialogType.SWITCH_TO_CARRYOUT -> {
                Analytics.trackEvent(
                    Analytics.Builder("Order Settings", "No", "Tap")
                        .group("Drive Up Carryout").build()
                )
            }
            else -> {}
        }
    }

    /**
     * Dismissing the dialog logs the same No event as the No button, so Analytics cannot tell the
     * two apart.
     */
    override fun onDucDialogDismissed(type: DucDialogFragment.DucDialogType) {
        when (type) {
            DucDialogFragment.DucDialogType.SWITCH_TO_CARRYOUT -> {
                Analytics.trackEvent(
                    Analytics.Builder("Order Settings", "No", "Tap")
                        .group("Drive Up Carryout").build()
                )
            }
            else -> {}
        }
    }

    override fun onReturnToCartClicked() {
        Analytics.trackEvent(
            Analytics.Builder(
                "Order Settings",
                "Return To Cart", "Tap"
            ).build()
        )
        finish()
    }

    /**
     * Logs the page view on every start, including returns from other screens, not only when the
     * activity is first created.
     */
    override fun onStart() {
        super.onStart()
        Analytics.trackPageView(
            Analytics.Builder(
                "Order Settings",
                "/cart/order_settings"
            ).build()
        )
    }
}
