/*
 * Keeps the reorder screen's state as a LiveData of (status, ReorderInfo) pairs. createOrderList
 * merges the easy order into the recent orders. createNewOrderFromHistoricalOrder first posts
 * IN_PROGRESS, then gets a request from OrderHandler on the background scope. Each callback of
 * that request ends in exactly one final post of SUCCESS or FAILED. On failure, observers read the
 * alert type and the optional extra from ReorderInfo.
 */
package com.bralenor.reorders.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.manager.callback.NewOrderFromHistoricalOrderCallback
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.EasyOrder
import com.bralenor.ecommerce.order.models.order.HistoricalOrder
import com.bralenor.reorders.model.ReorderInfo
import com.bralenor.utils.AlertType
import com.bralenor.utils.OrderHandler
import kotlinx.coroutines.launch

/**
 * The reorder screen's orders: the list shown (the easy order first) and a new order started from the
 * chosen one. The result is SUCCESS with the order, or FAILED with the alert the SDK's answer calls
 * for (the alert extra is the store's phone number where the answer gives one), as the older home
 * screen shows them.
 */
class ReorderViewModel : BaseViewModel() {

    private val _createNewOrderFromHistoricalOrder = MutableLiveData<Pair<LoadingDataStatus, ReorderInfo?>>()

    /**
     * This is a read-only view of the private MutableLiveData, so only this class can post to it.
     */
    val createNewOrderFromHistoricalOrder: LiveData<Pair<LoadingDataStatus, ReorderInfo?>>
        get() = _createNewOrderFromHistoricalOrder

    fun createOrderList(recentOrders: List<HistoricalOrder>, easyOrder: EasyOrder?): List<HistoricalOrder> {
        if (easyOrder == null) return recentOrders
        // Duplicates are matched by orderId. With recent orders A, B, C and an easy order whose id
        // equals B's, the result is the easy order, A, C.
        return listOf<HistoricalOrder>(easyOrder) + recentOrders.filter { it.orderId != easyOrder.orderId }
    }

    fun createNewOrderFromHistoricalOrder(session: MobileAppSession, order: HistoricalOrder) {
        // postValue is used because later results are posted from the background coroutine.
        // IN_PROGRESS with no info goes out before the request starts.
        _createNewOrderFromHistoricalOrder.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
        bgViewModelScope.launch {
            val response = OrderHandler.createNewOrderFromHistoricalOrder(session, order)
            // This flag picks the delivery or the carryout variant of the closed and offline
            // alerts.
            val isDelivery = order.serviceMethod === ServiceMethod.DELIVERY
            // Every failure posts FAILED with the same order, the alert type and, where the
            // callback supplies one, the phone number. The last ReorderInfo field is false in
            // every post here.
            fun fail(alertType: AlertType, extra: String? = null) =
                _createNewOrderFromHistoricalOrder.postValue(Pair(LoadingDataStatus.FAILED, ReorderInfo(order, alertType, extra, false)))
            // The callback is attached before execute() is called on the same response object.
            response.setCallback(object : NewOrderFromHistoricalOrderCallback {
                override fun onNewOrderRequestFailure() = fail(AlertType.STORE_CONNECTION_ERROR)

                override fun onOrderCreated(isStoreOpen: Boolean, removedOrderCoupons: List<OrderCoupon>) {
                    // Success passes on only the order; isStoreOpen and removedOrderCoupons are
                    // not forwarded.
                    _createNewOrderFromHistoricalOrder.postValue(Pair(LoadingDataStatus.SUCCESS, ReorderInfo(order, null, null, false)))
                }

                override fun onStoreClosed() =
                    fail(if (isDelivery) AlertType.STORE_DELIVERY_CLOSED else AlertType.STORE_CARRYOUT_CLOSED)

                override fun onStoreCarSideUnavailable(phoneNumber: String?) = fail(AlertType.STORE_CAR_SIDE_UNAVAILABLE, phoneNumber)

                override fun onStoreCarryoutUnavailable(phoneNumber: String?) = fail(AlertType.STORE_CARRYOUT_UNAVAILABLE, phoneNumber)

                override fun onStoreDeliveryUnavailable(phoneNumber: String?) = fail(AlertType.STORE_DELIVERY_UNAVAILABLE, phoneNumber)

                override fun onStoreDineInUnavailable(phoneNumber: String?) = fail(AlertType.STORE_CARRYOUT_UNAVAILABLE, phoneNumber)

                override fun onStoreNotFoundForDelivery() = fail(AlertType.NO_LONGER_DELIVERY_AREA)

                override fun onStoreOffline(phoneNumber: String?) =
                    fail(if (isDelivery) AlertType.STORE_DELIVERY_OFFLINE else AlertType.STORE_CARRYOUT_OFFLINE, phoneNumber)
            }).execute()
        }
    }
}
