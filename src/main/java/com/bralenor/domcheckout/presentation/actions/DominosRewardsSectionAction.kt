package com.bralenor.domcheckout.presentation.actions

import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Bundles the rewards section's callbacks so the UI can raise events without holding state. Being
 * a data class, equality compares the lambda instances, so recreating them yields an unequal
 * value.
 */
@ExcludeFromJacocoGeneratedReport
data class DominosRewardsSectionAction(
    val onDominosRewardsStateChanged: (DominosRewardsState) -> Unit,
    val onUpdateValidations: (field: String, isValid: Boolean, errorMessage: String?) -> Unit,
    val validateInput: () -> Unit,
    val onSignupSelectionChanged: (Int) -> Unit,
    val triggerRewardsAsyncValidation: (field: String) -> Unit,
    val autofillPasswordDominosRewards: (gpflPasswordInput: String) -> Unit,
    val autofillConfirmPasswordDominosRewards: (gpflPasswordInput: String) -> Unit,
    val autofillConfirmEmailDominosRewards: (gpflPasswordConfirmEmailInput: String) -> Unit
)
