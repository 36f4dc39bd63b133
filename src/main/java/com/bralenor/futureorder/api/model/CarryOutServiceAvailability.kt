/*
 * Plain mutable flags for the three carryout variants, with no JSON mapping.
 */
package com.bralenor.futureorder.api.model

data class CarryOutServiceAvailability(
    var carside: Boolean,
    var carryout: Boolean,
    var pickupWindow: Boolean
)
