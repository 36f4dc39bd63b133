// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): zziv is its shaded
// immutable list (Guava's ImmutableList under the SDK's internal name), which the first commit's Compose view-model
// data classes of the SDK hold their points in. Called members only.
package com.google.android.gms.internal.transportation_consumer;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list that cannot change after it is made. */
public final class zziv<E> extends AbstractList<E> {
    private final List<E> elements;

    private zziv(List<E> elements) {
        this.elements = elements;
    }

    /** A copy of the elements, so later changes to the source are not seen. */
    public static <E> zziv<E> copyOf(Collection<? extends E> elements) {
        return new zziv<E>(new ArrayList<E>(elements));
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
