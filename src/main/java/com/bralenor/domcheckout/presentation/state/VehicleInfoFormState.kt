/*
 * Holds the vehicle form's field values with their validation rules and error info, and derives
 * whether the order can be placed. canPlaceOrder runs validateFields over every
 * VehicleValidationType once, when the instance is built. Because the fields are var, changing one
 * later does not update canPlaceOrder; a new copy does.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcheckout.domain.model.vehicle.VehicleInfo
import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.Validation

@ExcludeFromJacocoGeneratedReport
data class VehicleInfoFormState(
    var make: String = "",
    var model: String = "",
    var color: String = "",
    var dropOffLocation: String = "",
    var receiveMessageConsent: Boolean = false,
    val validations: Map<VehicleValidationType, List<Validation>> = emptyMap(),
    val errorInfo: Map<VehicleValidationType, GenericInputErrorInfo> = emptyMap(),
    val shouldShowVehicleInfoShimmer: Boolean = false,
    val isCarside: Boolean = false,
    val shouldUseV2: Boolean = false,
) {

    /**
     * False whenever validations is empty. Otherwise it is true only if no field returns an error
     * whose enabled flag is true. A field type with no validation list yields null and does not
     * block.
     */
    val canPlaceOrder: Boolean = validations.isNotEmpty() &&
        (VehicleValidationType.entries.map(::validateFields)).none { it?.enabled == true }

    /**
     * Arguments are positional, so their order must match VehicleInfo's constructor; the last two
     * are fixed to null and false.
     */
    fun toVehicleInfo() = VehicleInfo(
        color,
        make,
        model,
        dropOffLocation,
        null,
        false
    )

    /**
     * Returns the first error from the type's validation list for the matching field value, or
     * null when no list is registered for that type.
     */
    fun validateFields(type: VehicleValidationType) = when (type) {
        VehicleValidationType.VEHICLE_MAKE -> validations[type]?.firstError(make)
        VehicleValidationType.VEHICLE_MODEL -> validations[type]?.firstError(model)
        VehicleValidationType.VEHICLE_COLOR -> validations[type]?.firstError(color)
        VehicleValidationType.DROP_OFF_LOCATION -> validations[type]?.firstError(dropOffLocation)
    }
}
