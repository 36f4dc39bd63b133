package com.bralenor.domtracker.presentation.components.bounceback.confirmation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Data class representing the actions for the Bounceback confirmation component.
 *
 * @property onClickTermsAndConditions Callback invoked when the terms and conditions button is clicked.
 * @property onOkButtonClicked Callback invoked when the OK button is clicked.
 */
@ExcludeFromJacocoGeneratedReport
data class BounceBackConfirmationAction(
    val onClickTermsAndConditions: () -> Unit,
    val onOkButtonClicked: () -> Unit
)
