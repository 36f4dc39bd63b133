/*
 * Narrows an untyped pair to a Double coordinate pair.
 */
package com.bralenor.domservicemethod.presentation.mapper

class LatLngMapper {
    fun map(pair: Pair<*, *>): Pair<Double, Double>? {
        // A null on either side gives null, but a non-null value that is not a Double throws
        // ClassCastException.
        val lat = pair.first as Double?
        val lng = pair.second as Double?
        return if (lat != null && lng != null) {
            lat to lng
        } else null
    }
}
