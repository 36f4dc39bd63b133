package com.bralenor.domprofile.presentation.view.settings.personalinfo

import com.bralenor.domprofile.presentation.state.ProfileInfoFormState
import com.bralenor.domprofile.presentation.utils.UpdateValidationType

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Internal actions that are only used in the scope of this particular view.
 * @param onFocusChange [Function1] is a function that triggers when the focus change.
 * @param onStateChanged [Function1] called whenever text changed.
 * @param onSaveChangesClicked [Function0] triggered when clicked on save changes button.
 * @param onCancelExit [Function0] triggered when clicked on cancel exit button in popup.
 * @param onConfirmExit [Function0] triggered when clicked on confirm exit button in popup.
 * @param autoFillFirstName [Function1] called whenever updates the first name when autofilled.
 * @param autoFillLastName [Function1] called whenever updates the last name when autofilled.
 * @param autoFillEmail [Function1] called whenever updates the email when autofilled.
 * @param autoFillPhoneNumber [Function1] called whenever updates the phone number when autofilled.
 */
@ExcludeFromJacocoGeneratedReport
data class PersonalInfoActionState(
    val onFocusChange: (UpdateValidationType) -> Unit,
    val onStateChanged: (ProfileInfoFormState) -> Unit,
    val onSaveChangesClicked: () -> Unit,
    val onCancelExit: () -> Unit,
    val onConfirmExit: () -> Unit,
    val autoFillFirstName: (String) -> Unit,
    val autoFillLastName: (String) -> Unit,
    val autoFillEmail: (String) -> Unit,
    val autoFillPhoneNumber: (String) -> Unit
)
