/*
 * Binds the cart's address view to the session and routes taps on it. Construction looks up the
 * view, subscribes to cart refreshes, renders once and then sets the click listener. Each render
 * updates the address text and shows the view only when the cart has products or a coupon. A tap
 * starts a new order from the home screen when the order is a hotspot or DTM order, and otherwise
 * opens order settings.
 */
package com.bralenor.cart

import android.content.Intent
import android.view.View
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.ordersettings.activities.OrderSettingsActivity
import com.bralenor.utils.CartUtil
import com.bralenor.utils.CustomerUtil
import com.bralenor.views.CartAddressView

class OrderSettingsDelegate(
    private val fragment: CartMainFragment,
    private val mobileAppSession: MobileAppSession
) {

    var cartAddressView: CartAddressView

    init {
        cartAddressView = fragment.requireView().findViewById<View>(
            R.id.cart_cv_address_view
        ) as CartAddressView
        setupOrderSettings()
    }

    private fun setupOrderSettings() {
        fragment.viewModel.refreshCartViewsData.observe(
            fragment.viewLifecycleOwner
        ) { updateView() }
        updateView()
        cartAddressView.setOnClickListener { onCartAddressClicked(it) }
    }

    private fun onCartAddressClicked(view: View) {
        Analytics.trackCartEvent("Settings")
        // The fully qualified OrderUtil is a different class from the imported one, which serves
        // the DTM check.
        if (OrderUtil.isDtmOrder(mobileAppSession.orderData.deliveryHotspot) || com.bralenor.ecommerce.order.util.OrderUtil.isDeliveryHotspotOrder(
                mobileAppSession
            )
        ) {
            // The flag is true when the session holds at least one recent order.
            HomeActivity.openActivityNewOrder(
                fragment.requireContext(),
                !CustomerUtil.getRecentOrders(mobileAppSession)
                    .isEmpty()
            )
        } else {
            val intent = Intent(fragment.requireContext(), OrderSettingsActivity::class.java)
            fragment.startActivity(intent)
        }
    }

    private fun updateView() {
        // The address is refreshed even when the view is about to be hidden, so it is current once
        // the view shows again.
        cartAddressView.updateAddress(mobileAppSession)
        val showAddress = CartUtil.isCartWithProductsOrCoupon(mobileAppSession)
        cartAddressView.setVisibility(if (showAddress) View.VISIBLE else View.GONE)
    }

}
