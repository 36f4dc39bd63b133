/*
 * Shows the coupon screen that comes before the store locator. onAfterViews sets the layout and
 * toolbar title, then adds HomeCouponFlowSMFragment to the container. onStart logs a page view and
 * clears pending deep-link actions each time the screen becomes visible. openActivity starts it
 * from any Context.
 */
package com.bralenor.coupon.homecoupon

import android.content.Context
import android.content.Intent

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.SessionBaseActivity
import com.bralenor.deeplink.DeepLinkManager

/**
 * View to show home page coupon options
 */

class HomeCouponFlowActivity : SessionBaseActivity() {

    override fun onAfterViews() {
        setContentView(R.layout.activity_home_coupon_flow)
        setUpToolBar(R.id.home_coupon_flow_toolBar, getString(R.string.section_title_pre_coupon_locator))

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.home_coupon_flow_container, HomeCouponFlowSMFragment())
        fragmentTransaction.commit()
    }

    override fun onStart() {
        super.onStart()
        Analytics.trackPageView(
            Analytics.Builder("Coupons Pre Store Locator")
                .build()
        )
        // Running on every start means actions queued by the fragment's buttons are dropped if the
        // user comes back here.
        DeepLinkManager.getInstance().clearActionList()
    }

    companion object {
        fun openActivity(context: Context) {
            context.startActivity(Intent(context, HomeCouponFlowActivity::class.java))
        }
    }
}
