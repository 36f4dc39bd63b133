/*
 * Hands every marker click on the map to TrackerDtmInfoFragment, whose boolean result tells the
 * map whether the click is consumed and its default marker behavior skipped.
 */
package com.bralenor.fragments.tracker;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class TrackerDtmMarkerClickListener implements GoogleMap.OnMarkerClickListener {

    @Override
    public final boolean onMarkerClick(Marker marker) {
        return TrackerDtmInfoFragment.consumeMarkerClick(marker);
    }
    
}
