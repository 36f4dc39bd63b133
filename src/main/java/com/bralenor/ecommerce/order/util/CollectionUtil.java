/*
 * Static null-safe checks: every isEmpty overload counts null as empty, and hasIntersection uses
 * them before testing two collections for a shared element.
 */
package com.bralenor.ecommerce.order.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe collection helpers of the ordering SDK.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** True when both collections hold at least one equal element. */
    public static boolean hasIntersection(Collection<?> first, Collection<?> second) {
        // Either side null or empty means nothing can be shared, so false returns before looping.
        if (isEmpty(first) || isEmpty(second)) {
            return false;
        }
        // Stops at the first match: [1, 2] and [2, 3] return true on 2.
        for (Object element : first) {
            if (second.contains(element)) {
                return true;
            }
        }
        return false;
    }
}
