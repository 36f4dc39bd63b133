/*
 * Keys the four vehicle fields, each of which vehicleInfoValidations maps to a required check.
 */
package com.bralenor.domcheckout.presentation.state.utils

import com.bralenor.domcommons.utils.ValidationType

public enum class VehicleValidationType :
    ValidationType {
    VEHICLE_MAKE,
    VEHICLE_MODEL,
    VEHICLE_COLOR,
    DROP_OFF_LOCATION,
}
