package com.bralenor.domcommons.domain.models

/**
 * Title, message and button text are nullable, so callers must handle absent text.
 */
data class EmailChangeWarning(
    val notifyEmailChange: Boolean,              // Flag to identify if we show warning for email change
    val title: String?,
    val message: String?,
    val okButton: String?
)
