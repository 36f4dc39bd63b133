package com.bralenor.domcheckout.presentation.actions

import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

/**
 * Holds the rewards sign-up callbacks, all of them required. The three autofill callbacks each
 * take only the filled-in string, while onStateChanged receives the form state with its validation
 * type.
 */
@ExcludeFromJacocoGeneratedReport
data class DominosRewardsAction(
    val onStateChanged: (formState: ContactInfoFormState, validationType: ContactInfoValidationType) -> Unit,
    val onOptionSelected: (id: String) -> Unit,
    val onFocusLost: (validationType: ContactInfoValidationType) -> Unit,
    val autoFillConfirmEmail: (String) -> Unit,
    val autoFillPassword: (String) -> Unit,
    val autoFillConfirmPassword: (String) -> Unit,
    val onTrackElementClicked: (webUrl: String) -> Unit,
    val onNavigateToTermsAndConditions: () -> Unit,
    val onNavigateToTermsOfUse: () -> Unit
)
