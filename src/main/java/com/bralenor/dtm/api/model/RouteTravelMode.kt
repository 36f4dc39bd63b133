/*
 * Travel modes sent as the request's travelMode; Gson writes each constant by name.
 */
package com.bralenor.dtm.api.model

enum class RouteTravelMode {
    TRAVEL_MODE_UNSPECIFIED,
    DRIVE,
    BICYCLE,
    WALK,
    TWO_WHEELER,
    TAXI
}
