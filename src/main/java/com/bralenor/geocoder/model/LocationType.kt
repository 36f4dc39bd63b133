/*
 * Gson maps a JSON location_type string to the constant with that exact name, and gives null for a
 * string matching none of them.
 */
package com.bralenor.geocoder.model

enum class LocationType {
    ROOFTOP,
    RANGE_INTERPOLATED,
    GEOMETRIC_CENTER,
    APPROXIMATE
}
