package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Triggers async validation for the vehicle form based on the provided field.
 *
 * This function waits for the given [delayTime], then collects the existing
 * errors from the current [VehicleInfoFormState], runs validation for the given [field],
 * and updates the state with any new or cleared error information.
 *
 * @param delayTime The delay duration before performing validation.
 * @param field The [VehicleValidationType] indicating which field to validate.
 */
internal suspend fun CheckoutViewModel.triggerVehicleInfoAsyncValidation(
    delayTime: Long,
    field: VehicleValidationType
) {
    // The delay comes before the update so validation runs on the latest form state, not the one
    // seen at call time.
    delay(delayTime)

    _vehicleInfoFormState.update { state ->
        val validations = state.errorInfo.toMutableMap()
        // A passing field stores an empty error info, clearing any earlier error for that field.
        val fieldError = state.validateFields(field) ?: GenericInputErrorInfo()
        validations[field] = fieldError
        state.copy(errorInfo = validations)
    }
}
