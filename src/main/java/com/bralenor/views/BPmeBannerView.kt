/*
 * Inflates the order tracker promo banner layout and turns its two taps into analytics events
 * followed by listener callbacks. Nothing responds to taps until bind is called. In both click
 * paths the analytics event is sent before the listener is told.
 */
package com.bralenor.views

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout
import com.vallerel.R

private const val PAGE_NAME = "Order Confirmation"
private const val TRACK_TILE_URL = "bp Tile"
private const val TRACK_TILE_INFO = "bp Tile ?"

class BPmeBannerView(context: Context) : BaseLinearLayout(context) {
    override fun getLayoutId() = R.layout.view_order_tracker_bp_banner
    override fun onAfterViews() { }

    fun bind(listener: Listener) {
        findViewById<Button>(R.id.btn_order_tracker_bp_url_label).setOnClickListener {
            redirectUserToWeb(listener)
        }
        findViewById<ImageView>(R.id.iv_order_tracker_bp_info_button).setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder(PAGE_NAME).eventName(TRACK_TILE_INFO).build()
            )
            listener.bpAboutClicked()
        }
    }

    private fun redirectUserToWeb(listener: Listener) {
        Analytics.trackEvent(
            Analytics.Builder(PAGE_NAME).eventName(TRACK_TILE_URL).build()
        )
        listener.bpRedirectUserToWeb()
    }

    /**
     * Implemented by the host, which decides what the about and web actions do; the view itself
     * only tracks and forwards.
     */
    interface Listener {
        fun bpAboutClicked()
        fun bpRedirectUserToWeb()
    }
}
