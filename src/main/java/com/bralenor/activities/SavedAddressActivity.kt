/*
 * Lists the signed-in customer's saved addresses, read from the session, and a tap asks the view
 * model to create a delivery order to that address. The view model's status LiveData shows a
 * loading indicator and, once the request ends, hands its Response to handleDeliveryOrderResponse.
 * That shared extension runs the response with a callback that turns each refusal into an alert,
 * or opens the next screen and finishes on a created order. The address list is read once in
 * onAfterViews, and a tapped position indexes that same list.
 */
package com.bralenor.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.activities.viewmodel.SavedAddressViewModel
import com.bralenor.android.sdk.common.AddressUtil
import com.bralenor.cart.CartMainActivity
import com.bralenor.common.BaseActivity
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.manager.callback.NewDeliveryOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.utils.AlertType
import com.bralenor.utils.CustomerUtil

/**
 * Delivery for a signed-in customer with saved addresses: tapping one creates a delivery order to
 * it and opens the cart; "use another address" opens AddressTypeActivity.
 */
class SavedAddressActivity : BaseActivity() {
    private lateinit var mViewModel: SavedAddressViewModel

    override fun onAfterViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_saved_address)
        title = getString(R.string.saved_address_title)
        // orEmpty turns a missing saved list into an empty one, so the screen shows no rows
        // instead of failing.
        val addresses: List<CustomerAddress> = CustomerUtil.getSavedAddresses(mSession).orEmpty()
        val list: ListView = getViewById(R.id.saved_address_list)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            addresses.map { AddressUtil.getDeliveryAddressDescription(it) })
        list.setOnItemClickListener { _, _, position, _ ->
            mViewModel.createOrderForDelivery(mSession, addresses[position])
        }
        getViewById<Button>(R.id.saved_address_other).setOnClickListener {
            startActivity(Intent(this, AddressTypeActivity::class.java))
        }
        // ViewModelProvider gives back the same view model after a configuration change, so an
        // order request in progress outlives a rotation.
        mViewModel = ViewModelProvider(this)[SavedAddressViewModel::class.java]
        mViewModel.createOrderForDeliveryStatus.observe(this) { onSavedAddressEvent(it) }
    }

    /**
     * The first element is the loading state and the second is the response. Any state other than
     * IN_PROGRESS hides the loader, and a null response then does nothing more.
     */
    private fun onSavedAddressEvent(event: Pair<LoadingDataStatus, Response<NewDeliveryOrderCallback>?>) {
        if (event.first == LoadingDataStatus.IN_PROGRESS) {
            showLoading()
        } else {
            hideLoading()
            event.second?.let { handleDeliveryOrderResponse(it) }
        }
    }
}

/**
 * A created delivery order opens the cart, or the order timing screen when the store is closed now (and closes the
 * address screen); a refused one tells why.
 */
internal fun BaseActivity.handleDeliveryOrderResponse(response: Response<NewDeliveryOrderCallback>) {
    // Each override maps one outcome of execute to an alert or to navigation. An invalid address
    // and no store for delivery both get the same alert.
    response.setCallback(object : NewDeliveryOrderCallback {
        override fun onAddressInvalid() {
            showAlert(AlertType.DELIVERY_NOT_AVAILABLE_IN_AREA)
        }

        override fun onNewOrderRequestFailure() {
            showAlert(AlertType.STORE_CONNECTION_ERROR)
        }

        // The removed products and coupons are not shown on this path.
        override fun onOrderCreated(isStoreOpen: Boolean, removedOrderProducts: List<OrderProduct>?,
                                    removedOrderCoupons: List<OrderCoupon>?) {
            // A store that is closed now takes the order for later: the order timing screen first.
            if (isStoreOpen) CartMainActivity.openWithClearTop(this@handleDeliveryOrderResponse)
            else startActivity(Intent(this@handleDeliveryOrderResponse, OrderTimingActivity::class.java))
            // Finishing after starting the next screen takes the address choice out of the back
            // stack in both branches.
            finish()
        }

        override fun onStoreClosed(customerAddress: CustomerAddress?) {
            showAlert(AlertType.STORE_DELIVERY_CLOSED)
        }

        override fun onStoreDeliveryUnavailable(phoneNumber: String?, customerAddress: CustomerAddress?) {
            showAlert(AlertType.STORE_DELIVERY_UNAVAILABLE)
        }

        override fun onStoreNotFoundForDelivery(customerAddress: CustomerAddress?) {
            showAlert(AlertType.DELIVERY_NOT_AVAILABLE_IN_AREA)
        }

        override fun onStoreOffline(phoneNumber: String?, customerAddress: CustomerAddress?) {
            showAlert(AlertType.STORE_DELIVERY_OFFLINE)
        }
    }).execute()
}
