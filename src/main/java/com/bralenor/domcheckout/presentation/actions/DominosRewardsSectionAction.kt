/*
 * Bundles the eight callbacks that a rewards signup section calls into one value, so a caller
 * passes a single argument rather than each lambda on its own.
 */
package com.bralenor.domcheckout.presentation.actions

import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * onUpdateValidations passes the password, the confirm email and a map from each
 * DominosRewardValidationType to its Validation list in one call. Each autofill callback takes one
 * String input, and onSignupSelectionChanged passes an Int.
 */
@ExcludeFromJacocoGeneratedReport
data class DominosRewardsSectionAction(
    val onDominosRewardsStateChanged: (DominosRewardsState) -> Unit,
    val onUpdateValidations: (password: String, confirmEmail: String, validations: Map<DominosRewardValidationType, List<Validation>>) -> Unit,
    val validateInput: () -> Unit,
    val onSignupSelectionChanged: (Int) -> Unit,
    val triggerRewardsAsyncValidation: (field: DominosRewardValidationType) -> Unit,
    val autofillPasswordDominosRewards: (gpflPasswordInput: String) -> Unit,
    val autofillConfirmPasswordDominosRewards: (gpflPasswordInput: String) -> Unit,
    val autofillConfirmEmailDominosRewards: (gpflPasswordConfirmEmailInput: String) -> Unit
)
