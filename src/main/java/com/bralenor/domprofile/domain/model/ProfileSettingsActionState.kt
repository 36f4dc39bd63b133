package com.bralenor.domprofile.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Groups the screen's callbacks; the (Any?) parameters are untyped, so callers must know what each
 * handler expects.
 */
@ExcludeFromJacocoGeneratedReport
data class ProfileSettingsActionState(
    val onLogOutClicked: (Any?) -> Unit,
    val navigateToNotificationSettings: (Any?) -> Unit,
    val onDeleteAccountClicked: (Any?) -> Unit,
    val onStateChanged: (Any?, Any?) -> Unit,
    val onFocusLost: (Any?) -> Unit,
    val autoFillPassword: (Any?) -> Unit,
    val onBottomSheetClosed: () -> Unit,
    val onConfirmDeleteAccountButtonClicked: (Any?) -> Unit,
    val onAccountDeletedSuccessfully: () -> Unit,
    val dismissToast: () -> Unit,
    val navigateToProfileInfo: (Any?) -> Unit,
    val dismissPersonalInfoSuccessToast: () -> Unit,
)
