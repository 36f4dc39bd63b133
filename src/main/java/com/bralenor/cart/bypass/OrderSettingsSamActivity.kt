/*
 * Shows two lists of service methods passed in as intent extras, one carryout-style and one
 * delivery-style, and changes the session's order to match the one the user taps. A tap goes
 * through onClickServiceMethod, which may first ask to remove a featured coupon when leaving
 * carside, and then through onServiceMethodClicked. That step opens the delivery or hotspot flow,
 * edits the session in place for carryout variants, or asks the view model to create a carryout
 * order. The view model's createOrderStatus LiveData then feeds handleCarryoutOrderCreate, whose
 * callback moves on to order timing or the store list. Launch through openActivity, because
 * onAfterViews non-null asserts both extras.
 */
package com.bralenor.cart.bypass

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.R
import com.bralenor.activities.AddressTypeActivity
import com.bralenor.activities.HotspotActivity
import com.bralenor.activities.OrderTimingActivity
import com.bralenor.activities.SavedAddressActivity
import com.bralenor.activities.StoreListActivity
import com.bralenor.analytics.Analytics
import com.bralenor.cart.bypass.adapter.SamServiceMethodsAdapter
import com.bralenor.cart.bypass.viewmodel.OrderSettingsViewModel
import com.bralenor.common.kt.SessionBaseActivity
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.util.OrderUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.helper.OrderHelper
import com.bralenor.utils.AlertType
import com.bralenor.utils.CustomerUtil
import tracking.AnalyticsTracker
import java.io.Serializable

class OrderSettingsSamActivity : SessionBaseActivity() {

    /**
     * Resolved lazily through ViewModelProvider scoped to this activity, so the same view model
     * instance is returned across configuration changes.
     */
    private val viewModel: OrderSettingsViewModel by lazy {
        ViewModelProvider(this).get(OrderSettingsViewModel::class.java)
    }

    /**
     * Built from the session on first use; this screen only uses it to clear prices after a
     * carryout switch.
     */
    private val orderHelper: OrderHelper by lazy { OrderHelper(session) }

    override fun onAfterViews() {
        Analytics.trackPageView(Analytics.Builder("Service Method Selection").build())
        setContentView(R.layout.order_settings_sam_activity_layout)
        setUpToolBar(R.id.toolbar, getString(R.string.order_settings))
        val carryoutRecyclerView = findViewById<RecyclerView>(R.id.carryoutRecyclerView)
        carryoutRecyclerView.layoutManager = LinearLayoutManager(carryoutRecyclerView.context)
        carryoutRecyclerView.setHasFixedSize(true)
        // API 33 and later use the typed getSerializableExtra overload, and older devices use the
        // untyped one. Either result is non-null asserted and then cast without a check, so
        // starting the screen without this extra throws a NullPointerException.
        val carryoutServiceMethodList: List<ServiceMethod> =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    SERVICE_LIST_CARRYOUT,
                    Serializable::class.java
                )
            } else {
                intent.getSerializableExtra(SERVICE_LIST_CARRYOUT)
            })!! as List<ServiceMethod>

        // Each adapter receives the resolved current method and sends every tap to
        // onClickServiceMethod, for both the carryout and delivery lists.
        carryoutRecyclerView.adapter = SamServiceMethodsAdapter(
            carryoutServiceMethodList,
            getCurrentServiceMethod()
        ) { onClickServiceMethod(it) }
        val deliveryRecyclerView = findViewById<RecyclerView>(R.id.deliveryRecyclerView)
        deliveryRecyclerView.layoutManager = LinearLayoutManager(deliveryRecyclerView.context)
        deliveryRecyclerView.setHasFixedSize(true)
        val deliveryServiceMethodList: List<ServiceMethod> =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    SERVICE_LIST_DELIVERY,
                    Serializable::class.java
                )
            } else {
                intent.getSerializableExtra(SERVICE_LIST_DELIVERY)
            })!! as List<ServiceMethod>
        deliveryRecyclerView.adapter = SamServiceMethodsAdapter(
            deliveryServiceMethodList,
            getCurrentServiceMethod()
        ) { onClickServiceMethod(it) }

        // Any status other than IN_PROGRESS counts as finished, and response.first is non-null
        // asserted, so every finished emission must carry a request to run together with the
        // method that was picked.
        viewModel.createOrderStatus.observe(this, { (status, response) ->
            when (status) {
                LoadingDataStatus.IN_PROGRESS -> showLoading()
                else -> {
                    hideLoading()
                    handleCarryoutOrderCreate(response.first!!, response.second)
                }
            }
        })
    }


    /**
     * Attaches the callback and then runs the request. Request failure, a closed store, an offline
     * store and carryout being unavailable all lead to the store list. The phone numbers passed to
     * these callbacks are not used here.
     */
    private fun handleCarryoutOrderCreate(
        response: Response<NewCarryoutOrderCallback>,
        method: ServiceMethod
    ) {
        response.setCallback(object : NewCarryoutOrderCallback {
            override fun onNewOrderRequestFailure() {
                navigateToStoreList()
            }

            override fun onOrderCreated(
                shouldSwitch: Boolean,
                removedOrderProducts: List<OrderProduct>,
                removedOrderCoupons: List<OrderCoupon>
            ) {
                // When shouldSwitch is true, the session is edited in place as for a switch
                // between carryout methods and the screen closes. Otherwise the user goes on to
                // choose an order time.
                if (shouldSwitch) {
                    handleSwitchBetweenCarryOutServiceMethods(method)
                } else {
                    startActivity(Intent(this@OrderSettingsSamActivity, OrderTimingActivity::class.java))
                    finish()
                }
            }

            override fun onStoreCarryoutUnavailable(storePhoneNumber: String) {
                navigateToStoreList()
            }

            override fun onStoreClosed() {
                navigateToStoreList()
            }

            override fun onStoreOffline(storePhoneNumber: String) {
                navigateToStoreList()
            }
        }).execute()
    }

    private fun onClickServiceMethod(method: ServiceMethod) {
        Analytics.trackEvent(
            Analytics.Builder("Service Method Selection")
                .eventName(getAnalyticsConstant(method))
                .build()
        )

        // Tapping the method already in effect closes the screen and changes nothing, but the
        // analytics event above has still been sent.
        if (method == getCurrentServiceMethod()) {
            finish()
            return
        }
        // The check uses the stored session method, not the tapped one. For example, with a
        // carside order that holds the featured coupon, tapping Delivery shows a confirmation
        // labelled with delivery_text. Its negative button removes the coupon and then continues
        // with the switch.
        if (session.orderData.serviceMethod == ServiceMethod.CARSIDE &&
            session.couponMap.containsKey(
                session.applicationConfiguration.featuredDcdAwarnessCoupon
            )
        ) {
            generateSimpleAlertDialog(
                AlertType.DCD_COUPON_REMOVAL_CONFIRMATION,
                getString(getServiceMethodLabel(method))
            )
                .setNegativeButtonListener {
                    com.bralenor.android.sdk.common.OrderUtil.removeCouponByCouponCode(
                        session,
                        session.applicationConfiguration.featuredDcdAwarnessCoupon
                    )
                    onServiceMethodClicked(method)
                }
                .show(supportFragmentManager)
        } else {
            onServiceMethodClicked(method)
        }
    }

    /**
     * DELIVERY and HOTSPOT open their own flows. Any other method is a carryout variant. It needs
     * a newly created order when the current order is delivery; otherwise only the session fields
     * change.
     */
    private fun onServiceMethodClicked(method: ServiceMethod) {
        when (method) {
            ServiceMethod.DELIVERY -> navigateToDelivery()
            ServiceMethod.HOTSPOT -> navigateToHotspot()
            else -> {
                if (session.orderData.serviceMethod == ServiceMethod.DELIVERY) {
                    handleSwitchToCarryoutFromDelivery(method)
                } else {
                    handleSwitchBetweenCarryOutServiceMethods(method)
                }
            }
        }
    }

    private fun navigateToHotspot() {
        startActivity(Intent(this, HotspotActivity::class.java))
        finish()
    }

    /**
     * An order with a future time sends the user to choose a store. An order without one is
     * created by the view model, and the result arrives through the createOrderStatus observer.
     */
    private fun handleSwitchToCarryoutFromDelivery(method: ServiceMethod) {
        if (StringUtil.isNotBlank(session.orderData.futureOrderTime)) {
            navigateToStoreList()
        } else {
            viewModel.createOrderForCarryout(session, method)
        }
    }

    private fun navigateToStoreList() {
        startActivity(Intent(this, StoreListActivity::class.java))
        finish()
    }

    /**
     * Maps the stored session state to the method shown as selected. Delivery becomes HOTSPOT or
     * DELIVERY depending on OrderUtil.isDeliveryHotspotOrder, and CARSIDE stays CARSIDE. Anything
     * else becomes DRIVE_THRU or CARRYOUT depending on the flag, so CARRYOUT with
     * isDriveThruCarryoutOrder true yields DRIVE_THRU.
     */
    private fun getCurrentServiceMethod(): ServiceMethod {
        return when (session.orderData.serviceMethod) {
            ServiceMethod.DELIVERY ->
                if (OrderUtil.isDeliveryHotspotOrder(session)) ServiceMethod.HOTSPOT
                else ServiceMethod.DELIVERY
            ServiceMethod.CARSIDE -> ServiceMethod.CARSIDE
            else ->
                if (session.orderData.isDriveThruCarryoutOrder) ServiceMethod.DRIVE_THRU
                else ServiceMethod.CARRYOUT
        }
    }

    /**
     * Drive-thru is stored as CARRYOUT plus a flag. Picking DRIVE_THRU gives CARRYOUT with the
     * flag set, and picking CARSIDE gives CARSIDE with the flag cleared. Prices are cleared
     * afterwards, and the screen closes without starting another one.
     */
    private fun handleSwitchBetweenCarryOutServiceMethods(method: ServiceMethod) {
        session.orderData.isDriveThruCarryoutOrder = method == ServiceMethod.DRIVE_THRU
        session.orderData.serviceMethod =
                if (method == ServiceMethod.CARSIDE) ServiceMethod.CARSIDE else ServiceMethod.CARRYOUT
        orderHelper.clearPrices()
        finish()
    }

    /**
     * Customers with a saved address go to SavedAddressActivity; all others go to
     * AddressTypeActivity to enter one.
     */
    private fun navigateToDelivery() {
        startActivity(
            Intent(
                this, if (CustomerUtil.isSavedAddressExists(session))
                    SavedAddressActivity::class.java
                else
                    AddressTypeActivity::class.java
            )
        )
        finish()
    }

    /**
     * The keys written by openActivity and read back in onAfterViews.
     */
    companion object {
        private const val SERVICE_LIST_CARRYOUT = "com.bralenor.ordersettings.activities.list.carryout"
        private const val SERVICE_LIST_DELIVERY = "com.bralenor.ordersettings.activities.list.delivery"

        /**
         * The cast to Serializable succeeds only if the runtime List implementation is
         * Serializable; otherwise it throws a ClassCastException before anything starts.
         */
        fun openActivity(
            context: Context,
            carryoutServiceMethodList: List<ServiceMethod>,
            deliveryServiceMethodList: List<ServiceMethod>
        ) {
            context.startActivity(
                Intent(context, OrderSettingsSamActivity::class.java)
                    .putExtra(SERVICE_LIST_CARRYOUT, carryoutServiceMethodList as Serializable)
                    .putExtra(SERVICE_LIST_DELIVERY, deliveryServiceMethodList as Serializable)
            )
        }
    }

    /**
     * Only the toolbar home press is tracked, through AnalyticsTracker rather than Analytics, and
     * the superclass still handles every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AnalyticsTracker.trackEvent(
                "Service Method Selection",
                "Back"
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Supplies the method name used in the coupon-removal dialog; CARSIDE and CARRYOUT both fall
     * through to carryout_text.
     */
    private fun getServiceMethodLabel(serviceMethod: ServiceMethod): Int {
        return when (serviceMethod) {
            ServiceMethod.DELIVERY -> R.string.delivery_text
            ServiceMethod.HOTSPOT -> R.string.hotspots
            ServiceMethod.DRIVE_THRU -> R.string.drive_thru
            else -> R.string.carryout_text
        }
    }
    /**
     * Event names for the selection analytics; CARSIDE has its own name, while CARRYOUT and any
     * other method are reported as "Store Pickup".
     */
    private fun getAnalyticsConstant(serviceMethod: ServiceMethod): String {
        return when (serviceMethod) {
            ServiceMethod.DELIVERY -> "Delivery"
            ServiceMethod.HOTSPOT -> "HotSpots"
            ServiceMethod.DRIVE_THRU -> "Pickup Window"
            ServiceMethod.CARSIDE -> "Carside Delivery"
            else -> "Store Pickup"
        }
    }

}
