/*
 * Searches for stores near a typed street and city/ZIP and lets the user create a carryout order
 * at one of them. findNearByStores hides the keyboard and asks the view model to locate stores.
 * The locator LiveData toggles the loader and then delivers a Response whose callback fills the
 * list with carryout-capable stores, or empties it. mStores holds exactly the stores on screen, so
 * a tapped position maps to a store id passed to onStoreListSelected. The second LiveData then
 * brings the carryout-order Response, whose callback either alerts or opens the cart or timing
 * screen and finishes.
 */
package com.bralenor.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.activities.viewmodel.StoreListViewModel
import com.bralenor.cart.CartMainActivity
import com.bralenor.common.BaseActivity
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.deeplink.DeepLinkActionHandler
import com.bralenor.ecommerce.order.manager.callback.LocateStoreCallback
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore
import com.bralenor.utils.AlertType

/**
 * The older carryout store locator: stores near a street and city/ZIP, listed as the store
 * locator answers them; tapping one creates a carryout order at that store and opens the cart (the order
 * timing screen when the store is closed now).
 */
class StoreListActivity : BaseActivity() {
    private lateinit var mViewModel: StoreListViewModel
    private lateinit var mStreet: EditText
    private lateinit var mCity: EditText
    private lateinit var mStoreList: ListView
    private lateinit var mEmpty: TextView
    /**
     * Mirrors the adapter's rows, because showStores replaces both together. This keeps a tapped
     * position pointing at the store that row shows.
     */
    private var mStores: List<LocatorStore> = emptyList()

    override fun onAfterViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_store_list)
        title = getString(R.string.store_list_title)
        mStreet = getViewById(R.id.store_list_street)
        mCity = getViewById(R.id.store_list_city)
        mStoreList = getViewById(R.id.store_list_stores)
        mEmpty = getViewById(R.id.store_list_empty)
        getViewById<Button>(R.id.store_list_search).setOnClickListener { findNearByStores() }
        mStoreList.setOnItemClickListener { _, _, position, _ ->
            mViewModel.onStoreListSelected(mSession, mStores[position].id)
        }
        mViewModel = ViewModelProvider(this)[StoreListViewModel::class.java]
        // Both LiveData values are cast to untyped pairs here and cast again inside the handlers.
        // A value of any other shape throws ClassCastException.
        mViewModel.locateStoresStatus.observe(this) { onStoresLoadedEvent(it as Pair<*, *>) }
        mViewModel.createOrderCarryoutStatus.observe(this) { onCarryoutOrderEvent(it as Pair<*, *>) }
    }

    fun findNearByStores() {
        dismissKeyboard()
        // Both fields are trimmed, and empty fields are passed on as empty strings without a
        // check.
        mViewModel.locateStores(mSession, mStreet.text.toString().trim(), mCity.text.toString().trim())
    }

    @Suppress("UNCHECKED_CAST")
    private fun onStoresLoadedEvent(event: Pair<*, *>) {
        if (event.first == LoadingDataStatus.IN_PROGRESS) {
            showLoading()
            return
        }
        hideLoading()
        // In the locator event, the second element is itself a pair, and only its first element,
        // the Response, is used.
        val response = (event.second as Pair<*, *>).first as Response<LocateStoreCallback>
        response.setCallback(object : LocateStoreCallback {
            override fun onStoreRequestFailure() {
                // Clearing the list on failure keeps results from an earlier search from staying
                // tappable beside the alert.
                showStores(emptyList())
                showAlert(AlertType.STORE_CONNECTION_ERROR)
            }

            override fun onStoresFound(stores: List<LocatorStore>?, customerAddress: CustomerAddress?) {
                // Only stores that take carryout orders are listed here; delivery has its own screens.
                showStores(stores.orEmpty().filter { it.isAllowCarryoutOrders })
            }

            override fun onStoresNotFound(customerAddress: CustomerAddress?) {
                showStores(emptyList())
            }
        }).execute()
    }

    private fun showStores(stores: List<LocatorStore>) {
        mStores = stores
        mStoreList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            stores.map { getString(R.string.store_row, it.id, it.addressDescription.orEmpty()) })
        // The empty-state label appears after a failure, a not-found answer, or when the filter
        // left nothing.
        mEmpty.visibility = if (stores.isEmpty()) View.VISIBLE else View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    private fun onCarryoutOrderEvent(event: Pair<*, *>) {
        // Unlike the locator event, this event's second element is the Response itself.
        if (event.first == LoadingDataStatus.IN_PROGRESS) {
            showLoading()
            return
        }
        hideLoading()
        (event.second as Response<NewCarryoutOrderCallback>).setCallback(object : NewCarryoutOrderCallback {
            override fun onNewOrderRequestFailure() {
                showAlert(AlertType.STORE_CONNECTION_ERROR)
            }

            override fun onOrderCreated(isStoreOpen: Boolean, removedOrderProducts: List<OrderProduct>?,
                                        removedOrderCoupons: List<OrderCoupon>?) {
                // A store that is closed now takes the order for later: the order timing screen first. Open now, a
                // coupon link's waiting coupon (its step 1: the wallet's deal) joins the order before the cart opens.
                if (isStoreOpen) {
                    DeepLinkActionHandler.getInstance().executePendingAction(1, this@StoreListActivity)
                    CartMainActivity.openWithClearTop(this@StoreListActivity)
                } else startActivity(Intent(this@StoreListActivity, OrderTimingActivity::class.java))
                // Both branches finish, so going back does not return to the store list.
                finish()
            }

            // The refusal callbacks only alert and leave the screen open, so the user can tap
            // another store.
            override fun onStoreCarryoutUnavailable(phoneNumber: String?) {
                showAlert(AlertType.STORE_CARRYOUT_UNAVAILABLE)
            }

            override fun onStoreClosed() {
                showAlert(AlertType.STORE_CARRYOUT_CLOSED)
            }

            override fun onStoreOffline(phoneNumber: String?) {
                showAlert(AlertType.STORE_CARRYOUT_OFFLINE)
            }
        }).execute()
    }
}
