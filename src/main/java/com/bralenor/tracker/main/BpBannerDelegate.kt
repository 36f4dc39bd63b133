/*
 * Adds a promotional banner to the order tracker screen when the remote flag is on and the tracker
 * info reports eligibility. The delegate then acts as that banner's listener. Setup runs entirely
 * in the constructor, so the activity's container view must already be inflated. Later taps come
 * back here to show an info dialog or to open a web page in a browser.
 */
package com.bralenor.tracker.main

import android.view.View
import android.widget.FrameLayout
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.config.ConfigKey
import com.bralenor.dialogs.BPmeInfoDialog
import com.bralenor.factory.Factory
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.utils.openOnlyBrowserImplicitIntent
import com.bralenor.views.BPmeBannerView
import com.vallerel.R

class BpBannerDelegate(val activity: TrackerActivity, placeOrderTrackerInfo: PlaceOrderTrackerInfo?) : BPmeBannerView.Listener {
    init {
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.BP_PROMO)) {
            // A null tracker info counts as not eligible, so no banner is added.
            if (placeOrderTrackerInfo?.isBpMeEligible == true) {
                val view = BPmeBannerView(activity)
                activity.findViewById<FrameLayout>(R.id.ll_order_tracker_activity_bp_banner_container).run {
                    visibility = View.VISIBLE
                    addView(view)
                    view.bind(this@BpBannerDelegate)
                }
            }
        }
    }
    override fun bpAboutClicked() = BPmeInfoDialog.show(activity.supportFragmentManager)

    override fun bpRedirectUserToWeb() =
        openOnlyBrowserImplicitIntent(activity, BP_URL)

    companion object {
        // Computed once, when the companion is first accessed, so a later change to the configured
        // web URL is not picked up.
        private val BP_URL = ConfigProvider.getWebURL() + "pages/pizza-and-bp-partnership/"
    }
}
