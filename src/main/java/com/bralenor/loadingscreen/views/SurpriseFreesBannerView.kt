/*
 * Shows a tappable promotional banner. Binding a listener makes any tap on the banner log an
 * analytics event and then call the listener's createDeliveryOrder. When the views are ready,
 * onAfterViews fills the rules text view with the terms string. The link-text part of that string
 * becomes an accent-coloured link that logs its own event and opens a web page in a browser.
 */
package com.bralenor.loadingscreen.views

import android.content.Context
import androidx.activity.e_2
import androidx.annotation.LayoutRes
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.makePartLink
import com.bralenor.utils.openOnlyBrowserImplicitIntent
import com.bralenor.views.custom.TextView

class SurpriseFreesBannerView(context: Context): BaseLinearLayout(context){

    interface Listener {
        fun createDeliveryOrder()
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.view_surprise_frees_banner
    }


    fun bind(listener: Listener) {
        // Each bind call replaces the previous click listener, so only the most recently bound
        // listener gets taps, and the event is logged before the callback runs.
        setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder(
                    "Home Page",
                    "Surprise free clicked",
                    "Tap"
                ).build()
            )
            listener.createDeliveryOrder()
        }
    }

    override fun onAfterViews() {
        e_2.w("Home Page", "Surprise free shown")
        (getViewById(R.id.officialRules) as TextView).apply {
            val description = getString(R.string.surprise_frees_terms_conditions)
            val linkText = getString(R.string.surprise_frees_link_text)
            makePartLink(description, linkText, R.color.colorAccent) {
                Analytics.trackEvent(
                    Analytics.Builder(
                        "Home Page",
                        "Official rules",
                        "Tap"
                    ).build()
                )
                openOnlyBrowserImplicitIntent(
                    context,
                    "https://links.example/official-rules"
                )
            }
        }
    }
}
