package com.bralenor.domprofile.presentation.view.settings.personalinfo

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * This class contains all the action that need to exposed externally to any view that use this composable.
 * @param navigateBack [Function0] is a function to trigger action when user navigate back.
 * @param blockViewOnLoading [Function1] blocks user interaction while showing loading on the screen.
 * @param navigateToFinishSignIn [Function0] is a function to navigate to FinishSignIn screen
 * @param onSuccessfullyUpdated [Function0] is a function to trigger action after successful change made
 */
@ExcludeFromJacocoGeneratedReport
data class PersonalInfoExternalActionState(
    val navigateBack: () -> Unit,
    val blockViewOnLoading: (Boolean) -> Unit = {},
    val navigateToFinishSignIn: () -> Unit = {},
    val onSuccessfullyUpdated: () -> Unit = {}
)
