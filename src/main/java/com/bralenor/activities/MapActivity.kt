package com.bralenor.activities

import android.os.Bundle
import androidx.fragment.app.commit
import com.bralenor.R
import com.bralenor.common.BaseActivity
import com.bralenor.fragments.map.GoogleMapFragment
import com.google.android.gms.maps.model.LatLng

/**
 * The store's map full screen, opened from the order settings' store panel with the store's place as extra "mLatLng";
 * unlike the panel's small map this one can be moved and zoomed.
 */
class MapActivity : BaseActivity() {

    override fun onAfterViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_map)
        val latLng = intent.getParcelableExtra<LatLng>("mLatLng")
        if (latLng == null) {
            finish()
            return
        }
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.map_fl_container, GoogleMapFragment.newInstance(latLng, true))
            }
        }
    }
}
