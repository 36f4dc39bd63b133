/*
 * Shows a hotspot's name, notes and rounded distance, with a button that opens map navigation to
 * its coordinates. bindView must run before the button is tapped, because openGoogleMaps reads the
 * hotspot it stores.
 */
package com.bralenor.tracker.views

import com.vallerel.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.storelocator.Hotspot
import com.bralenor.utils.FormatUtil

import java.util.Locale

class TrackerHotspotInfoView(mContext: Context) : BaseLinearLayout(mContext) {
    override fun getLayoutId() = R.layout.tracker_hotstop_info_view

    /**
     * This lateinit property is set only by bindView. Reading it earlier throws.
     */
    private lateinit var hotspot: Hotspot
    private lateinit var tVHotspotDistance: TextView

    override fun onAfterViews() {
        tVHotspotDistance = findViewById(R.id.tVHotspotDistance)
        val btDtmNavigate = findViewById<Button>(R.id.btHotspotMap)
        btDtmNavigate.setOnClickListener {
            openGoogleMaps()
        }
    }

    private fun openGoogleMaps() {
        // Locale.US keeps a dot as the decimal separator, so the coordinates stay valid in the URI
        // whatever the device locale is.
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US,"google.navigation:q=%s,%s", hotspot.latitude, hotspot.longitude)))
        intent.setPackage("com.google.android.apps.maps")
        // Fall back to a generic map link when Google Maps can't handle the navigation intent
        if (intent.resolveActivity(context.packageManager) == null) {
            intent = Intent(Intent.ACTION_VIEW)
            // The fallback web link gets the same locale-fixed coordinates, so any app that
            // handles https map links can open it.
            intent.data = Uri.parse(String.format(Locale.US,"https://www.google.com/maps/search/?api=1&query=%s,%s", hotspot.latitude,hotspot.longitude))
        }
        context.startActivity(intent)
    }

    fun bindView(hotspot: Hotspot) {
        this.hotspot=hotspot
        findViewById<TextView>(R.id.tvHotspotNotes).text= hotspot.description
        findViewById<TextView>(R.id.tVHotspotName).text=hotspot.name.uppercase(Locale.US)
        // The distance is rounded to one decimal before display. A value that rounds to zero or
        // below hides the label, and nothing in this view shows it again.
        val distance: Double = FormatUtil.roundOfDouble(hotspot.distance, 1)
        if (distance > 0)
            tVHotspotDistance.text = getString(R.string.tracker_driver_distance_away, distance.toString())
        else
            tVHotspotDistance.visibility=View.GONE
    }
}
