// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): an internal type of
// its map metadata (camera states, marker and polyline metadata) that the first commit's auto-value classes of the
// SDK build on. Called members only.
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of points that cannot change after it is made. */
public final class ImmutableLatLngList extends AbstractList<LatLng> {
    private final List<LatLng> points;

    private ImmutableLatLngList(List<LatLng> points) {
        this.points = points;
    }

    /** A copy of the list, so later changes to it are not seen. */
    @SuppressWarnings("unchecked")
    public static ImmutableLatLngList copyOf(List list) {
        return list instanceof ImmutableLatLngList ? (ImmutableLatLngList) list : new ImmutableLatLngList(new ArrayList<LatLng>(list));
    }

    @Override
    public LatLng get(int index) {
        return points.get(index);
    }

    @Override
    public int size() {
        return points.size();
    }
}
