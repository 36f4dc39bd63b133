// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): an internal type of
// its map metadata (camera states, marker and polyline metadata) that the first commit's auto-value classes of the
// SDK build on. Called members only.
package com.google.android.gms.internal.transportation_consumer;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** A set of marker locations that cannot change after it is made. */
public final class LocationSet extends AbstractSet<Object> {
    private final Set<Object> locations;

    private LocationSet(Set<Object> locations) {
        this.locations = locations;
    }

    /** A copy of the set, so later changes to it are not seen. */
    @SuppressWarnings("unchecked")
    public static LocationSet copyOf(Set set) {
        return set instanceof LocationSet ? (LocationSet) set : new LocationSet(new LinkedHashSet<Object>(set));
    }

    @Override
    public Iterator<Object> iterator() {
        final Iterator<Object> it = locations.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return it.next();
            }
        };
    }

    @Override
    public int size() {
        return locations.size();
    }
}
