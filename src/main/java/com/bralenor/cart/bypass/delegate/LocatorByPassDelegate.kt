package com.bralenor.cart.bypass.delegate

import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.deeplink.DeepLinkManager
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback
import com.bralenor.ecommerce.order.manager.callback.NewDeliveryOrderCallback
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.ecommerce.order.models.order.HistoricalOrder
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.OrderHandler

/**
 * The store locator bypass of the older home. A signed-in customer who starts a new order gets his
 * latest order's store (carryout) or address (delivery) set up again, and the home then asks him to
 * confirm it (ByPassLocatorConfirmationDialog) instead of opening the locator. Offered once a
 * session: the dialog sets isLocatorByPassDialogShown. Runs on a background thread (HomeViewModel).
 */
class LocatorByPassDelegate(private val session: MobileAppSession) {

    /** "Create a new order": true when the latest carryout or delivery order was set up again. */
    fun getAndExecuteByPassExpB(): Boolean = getAndExecuteByPass(null)

    /** The home's carryout / delivery buttons: the same with the latest order of that service method. */
    fun getAndExecuteByPassExpC(serviceMethod: ServiceMethod): Boolean = getAndExecuteByPass(serviceMethod)

    private fun getAndExecuteByPass(serviceMethod: ServiceMethod?): Boolean {
        // a coupon link's coupon (the wallet's deal) waits for the locator's order (StoreListActivity adds it)
        if (session.isLocatorByPassDialogShown || !CustomerUtil.isProfiledCustomer(session) || DeepLinkManager.getInstance().containsAction(1)) {
            return false
        }
        val order = CustomerUtil.getRecentOrders(session).firstOrNull { isByPassOrder(it, serviceMethod) }
            ?: return false
        // Only a created order is bypassed; a closed, offline or failed store opens the locator.
        var created = false
        if (OrderUtil.isCarryOutOrder(order.serviceMethod)) {
            OrderHandler.createOrderForCarryout(session, order.storeId).setCallback(object : NewCarryoutOrderCallback {
                override fun onNewOrderRequestFailure() {}
                override fun onOrderCreated(isStoreOpen: Boolean, removedOrderProducts: List<OrderProduct>?,
                                            removedOrderCoupons: List<OrderCoupon>?) {
                    created = true
                }
                override fun onStoreCarryoutUnavailable(phoneNumber: String?) {}
                override fun onStoreClosed() {}
                override fun onStoreOffline(phoneNumber: String?) {}
            }).execute()
        } else {
            OrderHandler.createOrderForDelivery(session, order.address).setCallback(object : NewDeliveryOrderCallback {
                override fun onAddressInvalid() {}
                override fun onNewOrderRequestFailure() {}
                override fun onOrderCreated(isStoreOpen: Boolean, removedOrderProducts: List<OrderProduct>?,
                                            removedOrderCoupons: List<OrderCoupon>?) {
                    created = true
                }
                override fun onStoreClosed(customerAddress: CustomerAddress?) {}
                override fun onStoreDeliveryUnavailable(phoneNumber: String?, customerAddress: CustomerAddress?) {}
                override fun onStoreNotFoundForDelivery(customerAddress: CustomerAddress?) {}
                override fun onStoreOffline(phoneNumber: String?, customerAddress: CustomerAddress?) {}
            }).execute()
        }
        return created
    }

    private fun isByPassOrder(order: HistoricalOrder, serviceMethod: ServiceMethod?): Boolean {
        val carryout = OrderUtil.isCarryOutOrder(order.serviceMethod) && order.storeId != null
        val delivery = order.serviceMethod == ServiceMethod.DELIVERY && order.address != null
        return when (serviceMethod) {
            null -> carryout || delivery
            ServiceMethod.DELIVERY -> delivery
            else -> carryout
        }
    }
}
