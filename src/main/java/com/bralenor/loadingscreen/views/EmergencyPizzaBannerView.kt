/*
 * Shows a loading-screen banner: once its views exist, the title text is filled from a string
 * resource, and bind makes the redeem button log a "Redeem Now" event on the "Home Page" before
 * calling the listener's goToDigitalWallet.
 */
package com.bralenor.loadingscreen.views

import android.content.Context
import android.widget.Button

import androidx.core.text.c

import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout
import com.bralenor.views.custom.TextView
import com.vallerel.R

class EmergencyPizzaBannerView(context: Context) : BaseLinearLayout(context) {

    interface Listener {
        fun goToDigitalWallet()
    }

    override fun getLayoutId(): Int = R.layout.v_loading_banner

    override fun onAfterViews() {
        findViewById<TextView>(R.id.emergencyPizzaTextView).text = c.a(
            getString(R.string.loading_screen_emergency_pizza_title),
            0 // legacy HTML mode
        )
    }

    /**
     * The redeem button has no click handler until bind is called. Calling bind again replaces the
     * earlier listener with the new one.
     */
    fun bind(listener: Listener) {
        val redeemBtn: Button = getViewById(R.id.redeemButton)
        redeemBtn.setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder("Home Page")
                    .eventName("Redeem Now")
                    .build()
            )
            listener.goToDigitalWallet()
        }
    }
}
