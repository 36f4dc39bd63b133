package com.bralenor.domcheckout.presentation.components.errorDialog

/**
 * State representing error dialog data
 */
data class ErrorDialogState(
    val title: String,
    val message: String,
    val yesLabel: String,
    val noLabel: String,
    val show: Boolean
)
