/*
 * Groups the callbacks for a rewards sign-up form: field edits and focus loss tagged with a
 * DominosRewardValidationType, option selection by numeric id, per-field autofill, click tracking
 * and legal-page navigation.
 */
package com.bralenor.domcheckout.presentation.actions

import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No parameter has a default, so every one of the nine handlers must be provided.
 */
@ExcludeFromJacocoGeneratedReport
data class DominosRewardsAction(
    val onStateChanged: (formState: DominosRewardsState, validationType: DominosRewardValidationType) -> Unit,
    val onOptionSelected: (id: Int) -> Unit,
    val onFocusLost: (validationType: DominosRewardValidationType) -> Unit,
    val autoFillConfirmEmail: (String) -> Unit,
    val autoFillPassword: (String) -> Unit,
    val autoFillConfirmPassword: (String) -> Unit,
    val onTrackElementClicked: (webUrl: String) -> Unit,
    val onNavigateToTermsAndConditions: () -> Unit,
    val onNavigateToTermsOfUse: () -> Unit
)
