/*
 * Lets TrackerDtmInfoFragment decide the my-location button's outcome; a false result keeps the
 * map's default camera move to the user's location.
 */
package com.bralenor.fragments.tracker;

import com.google.android.gms.maps.GoogleMap;

public final class TrackerDtmMyLocationListener implements GoogleMap.OnMyLocationButtonClickListener {

    @Override
    public final boolean onMyLocationButtonClick() {
        return TrackerDtmInfoFragment.keepDefaultLocationClick();
    }
    
}
