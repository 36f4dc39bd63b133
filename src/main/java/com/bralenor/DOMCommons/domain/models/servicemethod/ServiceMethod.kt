/*
 * Domain-side list of service methods, ending with an UNKNOWN value.
 */
package com.bralenor.domcommons.domain.models.servicemethod

enum class ServiceMethod {
    CARRYOUT,
    DELIVERY,
    HOTSPOT,
    PICKUP_WINDOW,
    DINE_IN,
    CARSIDE,
    IN_STORE,
    HAND_DELIVER,
    DOOR_STEP,
    UNKNOWN
}
