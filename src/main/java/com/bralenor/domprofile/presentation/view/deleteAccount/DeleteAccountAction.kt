package com.bralenor.domprofile.presentation.view.deleteAccount

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.DeleteAccountValidationType

/**
 * Callbacks the delete-account screen raises; onStateChanged carries the new form state and the
 * field that changed.
 */
@ExcludeFromJacocoGeneratedReport
data class DeleteAccountAction(
    val onStateChanged: (DeleteAccountUIState, DeleteAccountValidationType) -> Unit,
    val onFocusLost: (DeleteAccountValidationType) -> Unit,
    val autoFillPassword: (String) -> Unit,
    val onBottomSheetClosed: () -> Unit,
    val onConfirmDeleteAccountButtonClicked: (String) -> Unit,
    val onAccountDeletedSuccessfully: () -> Unit,
    val dismissToast: () -> Unit
)
