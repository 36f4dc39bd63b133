/*
 * Offers three routes toward local coupons: carryout through the store list, delivery through a
 * saved or new address, and a hotspot route that appears only when the session configuration
 * enables it. Every button follows the same order: log a tap event under the same category, queue
 * a DeepLinkNavigateToLocalCouponsAction in DeepLinkManager, then start the next activity. The
 * action is queued before the next screen starts. onAfterViews reaches its buttons through
 * requireView(), so it must run only after onCreateView has returned the inflated layout.
 */
package com.bralenor.coupon.homecoupon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bralenor.R
import com.bralenor.activities.AddressTypeActivity
import com.bralenor.activities.HotspotActivity
import com.bralenor.activities.SavedAddressActivity
import com.bralenor.activities.StoreListActivity
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.deeplink.DeepLinkManager
import com.bralenor.deeplink.DeepLinkNavigateToLocalCouponsAction
import com.bralenor.utils.CustomerUtil
import com.bralenor.views.home.HomeRedButton

/**
 * Fragment to show the Coupons Options on Home
 */

class HomeCouponFlowSMFragment : BaseFragment() {

    override fun onAfterViews() {
        requireView().findViewById<View>(R.id.home_coupon_store_locator_btn).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder("Coupons Pre Store Locator", "Carryout", "Tap").build())
            // Every button queues the same action type with the same first argument; only the
            // event label and target activity differ.
            DeepLinkManager.getInstance().addAction(1, DeepLinkNavigateToLocalCouponsAction())
            startActivity(Intent(requireContext(), StoreListActivity::class.java))
        }
        requireView().findViewById<View>(R.id.home_coupon_delivery_btn).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder("Coupons Pre Store Locator", "Delivery", "Tap").build())
            DeepLinkManager.getInstance().addAction(1, DeepLinkNavigateToLocalCouponsAction())
            // A saved address sends the user to the saved list. Without one, the user goes to the
            // address type picker.
            if (CustomerUtil.isSavedAddressExists(session))
                startActivity(Intent(requireContext(), SavedAddressActivity::class.java))
            else
                startActivity(Intent(requireContext(), AddressTypeActivity::class.java))
        }
        // When disabled, the hotspot button keeps its visibility from the layout and gets no click
        // listener.
        if (session.applicationConfiguration.isHotspotEnabled) {
            requireView().findViewById<HomeRedButton>(R.id.home_coupon_area_hotspot_btn).run {
                visibility = View.VISIBLE
                setOnClickListener {
                    Analytics.trackEvent(Analytics.Builder("Coupons Pre Store Locator", "Domino's Hotspots", "Tap").build())
                    DeepLinkManager.getInstance().addAction(1, DeepLinkNavigateToLocalCouponsAction())
                    startActivity(Intent(requireContext(), HotspotActivity::class.java))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home_coupon_flow, container, false)
    }
}
