// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): zzja is its shaded
// immutable set (Guava's ImmutableSet under the SDK's internal name), which the first commit's Compose marker-list
// data holds its positions in. Called members only.
package com.google.android.gms.internal.transportation_consumer;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** A set that cannot change after it is made, in the order of its source. */
public final class zzja<E> extends AbstractSet<E> {
    private final Set<E> elements;

    private zzja(Set<E> elements) {
        this.elements = elements;
    }

    /** A copy of the elements, so later changes to the source are not seen. */
    public static <E> zzja<E> copyOf(Collection<? extends E> elements) {
        return new zzja<E>(Collections.unmodifiableSet(new LinkedHashSet<E>(elements)));
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
