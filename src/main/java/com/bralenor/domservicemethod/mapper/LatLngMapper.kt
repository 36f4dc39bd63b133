/*
 * Converts an untyped pair into a pair of doubles when both components are present.
 */
package com.bralenor.domservicemethod.mapper

internal class LatLngMapper {
    fun map(pair: Pair<Any, Any>): Pair<Double, Double>? {
        // A non-null component that is not a Double throws ClassCastException, and either
        // component being null gives null.
        val first = pair.first as Double?
        val second = pair.second as Double?
        return if (first != null && second != null) {
            first to second
        } else {
            null
        }
    }
}
