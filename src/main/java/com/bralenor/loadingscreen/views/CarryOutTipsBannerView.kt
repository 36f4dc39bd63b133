/*
 * Home-page banner view: once bind is called, each tap logs an analytics event and then asks the
 * listener to start a carryout order.
 */
package com.bralenor.loadingscreen.views

import android.content.Context
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout

class CarryOutTipsBannerView(context: Context) : BaseLinearLayout(context) {

    override fun onAfterViews() {
        // Screen readers hear both strings joined by one space, because the banner view itself is
        // the tap target.
        contentDescription =
            "${resources.getString(R.string.accessibility_carryout_tips)} ${resources.getString(R.string.btn_carryout_lower_case)}"
    }

    fun bind(listener: Listener) {
        setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder("Home Page")
                    .eventName("Carryout Tips Banner")
                    .build())
            listener.createCarryoutOrder()
        }
    }

    override val layoutId = R.layout.view_cart_order_banner

    interface Listener {
        fun createCarryoutOrder()
    }
}
