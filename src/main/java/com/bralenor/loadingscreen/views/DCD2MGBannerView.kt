/*
 * Home-page banner that logs a "DCD2MG" event in onAfterViews. Once bound, each tap logs a click
 * event and then asks the listener to start a carryout order.
 */
package com.bralenor.loadingscreen.views

import android.content.Context
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout

class DCD2MGBannerView(context: Context) : BaseLinearLayout(context) {

    override fun onAfterViews() {
        Analytics.trackEvent(
            Analytics.Builder("Home Page")
                .eventName("DCD2MG")
                .build())
    }

    fun bind(listener: Listener) {
        setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder("Home Page")
                    .eventName("DCD2MG clicked")
                    .build())
            // The event is sent before the listener runs, so it is recorded even if the listener
            // navigates away.
            listener.createCarryoutOrder()
        }
    }

    override val layoutId = R.layout.view_dcd_to_mg

    interface Listener {
        fun createCarryoutOrder()
    }
}
