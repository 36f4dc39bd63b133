/*
 * Shows the customer's delivery-tracker panel: distance or ETA to a hotspot, a navigate button,
 * call and signal buttons, and an "arrived" state. The base layout's onAfterViews must run before
 * bindView, because the lateinit views are looked up there. bindView stores the hotspot, shows its
 * first distance and wires the buttons to the listener with an analytics event. Later ETA results
 * go to onNewCustomerEtaSuccess, which updates the text and mode icon and may switch to the
 * arrived state. Once arrived, neither ETA updates nor onDriverArrived change the view.
 */
package com.bralenor.tracker.views

import com.vallerel.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout
import com.bralenor.dtm.api.model.EtaDistanceMode
import com.bralenor.dtm.api.model.RouteTravelMode
import com.bralenor.ecommerce.order.models.storelocator.Hotspot
import com.bralenor.factory.Factory
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.setViewVisibility

class TrackerDtmInfoView(context: Context) : BaseLinearLayout(context) {
    override fun getLayoutId() = R.layout.tracker_dtm_info_view

    private lateinit var btDtmNavigate: Button
    private lateinit var ivMode: ImageView
    private lateinit var tvDtmEta: TextView
    private lateinit var llDtmEta: LinearLayout
    private lateinit var llCallDriverContainer: LinearLayout
    private lateinit var llEtaContainer: LinearLayout
    private lateinit var tvSubtitleMsg: TextView
    /**
     * Set only by onCustomerArrived and never cleared here, so the arrived state lasts for the
     * life of the view.
     */
    private var isCustomerArrived: Boolean = false
    /**
     * True at construction and after onPause; the next ETA result only clears it and leaves the
     * view unchanged.
     */
    private var isFirstCall = true
    /**
     * Set by bindView; tapping navigate before bindView runs throws, since openGoogleMaps reads
     * this lateinit property.
     */
    private lateinit var hotspot: Hotspot

    override fun onAfterViews() {
        btDtmNavigate = findViewById(R.id.btDtmNavigate)
        llDtmEta = findViewById(R.id.llDtmEta)
        tvDtmEta = findViewById(R.id.tvDtmEta)
        ivMode = findViewById(R.id.ivMode)
        llCallDriverContainer = findViewById(R.id.llCallDriverContainer)
        llEtaContainer = findViewById(R.id.llEtaContainer)
        tvSubtitleMsg = findViewById(R.id.tvSubtitleMsg)
        btDtmNavigate.setOnClickListener { openGoogleMaps() }
    }

    private fun openGoogleMaps() {
        // Coordinates go into the navigation URI in Kotlin's default string form, pinned to the
        // maps package so only that app resolves it.
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${hotspot.latitude},${hotspot.longitude}"))
        intent.setPackage(MAP_PACKAGE)
        // Fall back to a generic map link when Google Maps can't handle the navigation intent
        if (intent.resolveActivity(context.packageManager) == null) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.google.com/maps/search/?api=1&query=${hotspot.latitude},${hotspot.longitude}")
        }
        context.startActivity(intent)
    }

    fun bindView(hasNumber: Boolean, hotspot: Hotspot, trackerInfoViewListener: TrackerInfoViewListener, isOrderCompleted: Boolean) {
        this.hotspot = hotspot
        // A distance that rounds to 2.3 shows " < 2.3", while one that rounds to zero or below
        // hides the row until an ETA update restores it.
        val distance: Double = FormatUtil.roundOfDouble(hotspot.distance, 1)
        if (distance > 0)
            tvDtmEta.text = " < $distance"
        else
            llDtmEta.visibility = View.GONE
        findViewById<Button>(R.id.btDtmCallStore).setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder(
                    "Deliver To Me Tracker"
                ).eventName("Signal Driver").build()
            )
            trackerInfoViewListener.onSignalButtonClick()
        }
        val btDtmCallDriver = findViewById<Button>(R.id.btDtmCallDriver)
        // The call button is shown only when hasNumber is true, but its listener is set either
        // way.
        btDtmCallDriver.setViewVisibility(hasNumber)
        btDtmCallDriver.setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder(
                    "Deliver To Me Tracker"
                ).eventName("Call Your Driver").build()
            )
            trackerInfoViewListener.onCallDriverClicked()
        }

        // Nothing here sets these back to visible, so a completed order keeps them hidden even if
        // bindView is called again.
        if (isOrderCompleted) {
            llCallDriverContainer.visibility = View.GONE
            llEtaContainer.visibility = View.GONE
            tvSubtitleMsg.visibility = View.GONE
        }

    }

    fun onNewCustomerEtaSuccess(etaDistanceMode: EtaDistanceMode) {
        // The first result after construction or onPause is dropped, and only the flag is cleared
        // further down.
        if (!isFirstCall) {
            if (!isCustomerArrived) {
                // Restores the row that bindView may have hidden for a zero distance.
                if (llDtmEta.visibility == View.GONE)
                    llDtmEta.visibility = View.VISIBLE

                val distance = etaDistanceMode.distance
                val duration = etaDistanceMode.eta

                if (distance != null && duration != null) {
                    handleEtaText(distance, duration)
                    // Distance comes as "<number> <unit>"
                    val items = distance.trim().split(" ")
                    val distanceNumber = items[0]
                    val distanceUnit = items[1]
                    val mode = etaDistanceMode.mode
                    handleModeIcon(mode)
                    if (distanceUnit == FT && distanceNumber.toDouble() < ARRIVED_DISTANCE)
                        onCustomerArrived()
                } else if (distance == null || distance.isBlank()) {
                    // With no distance, a duration such as "0 mins" has a leading number 0 < 1,
                    // which counts as arrived.
                    if (duration != null && duration.split(" ")[0].toInt() < 1) {
                        onCustomerArrived()
                    }
                }
            }
        }

        if (isFirstCall) {
            isFirstCall = false
        }
    }

    private fun handleModeIcon(mode: RouteTravelMode?) {
        if (mode == RouteTravelMode.WALK) {
            ivMode.setImageResource(R.drawable.alert_color_walk_icon)
        } else {
            ivMode.setImageResource(R.drawable.alert_color_car_icon)
        }
    }

    private fun handleEtaText(distance: String, duration: String) {
        // "5 mins" shows " 5 mins (1.2 mi)", and "0 mins" shows the nearby string. Anything
        // containing "hours" is shown as is, and that check comes first.
        if (duration.contains(HOURS) || (duration.split(" ")[0].toInt() >= 1)) {
            tvDtmEta.text = " $duration ($distance)"
        } else {
            tvDtmEta.text = " " + getString(R.string.tracker_driver_nearby) + " ($distance)"
        }
    }

    /**
     * Makes the first ETA result after a resume be dropped.
     */
    fun onPause() {
        isFirstCall = true
    }

    /**
     * Turns the panel into its final state by changing the title, showing the subtitle and hiding
     * the ETA row and navigate button.
     */
    private fun onCustomerArrived() {
        isCustomerArrived = true
        findViewById<TextView>(R.id.tvTitleMsg).text = getString(R.string.dtm_customer_arrived)
        findViewById<TextView>(R.id.tvSubtitleMsg).visibility = View.VISIBLE
        llDtmEta.visibility = View.GONE
        btDtmNavigate.visibility = View.GONE
    }

    /**
     * Has an effect only before the customer arrives. It sets the session's late-alert flag and
     * swaps the status icon for the arrow.
     */
    fun onDriverArrived() {
        if (!isCustomerArrived) {
            Factory.appManager.session.isPpdLateAlertShown = true
            findViewById<ImageView>(R.id.ivDriverStatus).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llArrowArrived).visibility = View.VISIBLE
        }
    }

    interface TrackerInfoViewListener {
        fun onCallDriverClicked()

        fun onSignalButtonClick()
    }

    companion object {
        private const val HOURS = "hours"
        private const val FT = "ft"
        private const val ARRIVED_DISTANCE = 50
        private const val MAP_PACKAGE = "com.google.android.apps.maps"
    }
}
