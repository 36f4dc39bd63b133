package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Triggers async validation for [DominosRewardsState] based on the provided field.
 *
 * If the selected signup option is 0, the given field is validated and its error information
 * is stored in the state's error map; a passing field gets an empty [GenericInputErrorInfo].
 *
 * @param delayTime The delay duration before performing validation.
 * @param field The field to validate.
 */
internal suspend fun CheckoutViewModel.triggerRewardsAsyncValidation(
    delayTime : Long,
    field: DominosRewardValidationType
) {
    // Waiting first lets a newer call for the same field run its check after this one, so the last
    // input typed wins.
    delay(delayTime)

    _dominosRewardsState.update { state ->
        val validations = state.errorInfo.toMutableMap()
        // With any other signup option the map is copied back unchanged, keeping earlier errors.
        if (state.selectedSignupOption == 0) {
            // An empty error info marks the field as checked and passing, which differs from
            // having no map entry at all.
            val fieldError = state.validate(field) ?: GenericInputErrorInfo()
            validations[field] = fieldError
        }
        state.copy(errorInfo = validations)
    }
}
