/*
 * A fixed set of dispatch type options, where declaration order sets each constant's ordinal.
 */
package com.bralenor.domservicemethod.data.choosedispatchtype

enum class DispatchTypeOptionEnum {
    CAR_SIDE,
    IN_STORE,
    PICKUP_WINDOW,
    HAND_DELIVER,
    DOOR_STEP,
}
