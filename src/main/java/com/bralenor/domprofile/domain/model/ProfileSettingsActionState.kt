package com.bralenor.domprofile.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.DeleteAccountValidationType
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountUIState

/**
 * Groups the screen's callbacks; the String parameters are the clicked item's label (for tracking).
 */
@ExcludeFromJacocoGeneratedReport
data class ProfileSettingsActionState(
    val onLogOutClicked: (String) -> Unit,
    val navigateToNotificationSettings: (String) -> Unit,
    val onDeleteAccountClicked: (String) -> Unit,
    val onStateChanged: (DeleteAccountUIState, DeleteAccountValidationType) -> Unit,
    val onFocusLost: (DeleteAccountValidationType) -> Unit,
    val autoFillPassword: (String) -> Unit,
    val onBottomSheetClosed: () -> Unit,
    val onConfirmDeleteAccountButtonClicked: (String) -> Unit,
    val onAccountDeletedSuccessfully: () -> Unit,
    val dismissToast: () -> Unit,
    val navigateToProfileInfo: (String) -> Unit,
    val dismissPersonalInfoSuccessToast: () -> Unit,
)
