package com.bralenor.domcheckout.presentation.components.errorDialog

/**
 * State representing error dialog action callbacks
 */
data class ErrorDialogActionState(
    val onDialogClosed: () -> Unit,
    val onDialogConfirmed: () -> Unit
)
