/*
 * Visibility, enabled and loading flags for a sign-up-later toggle, all false by default.
 */
package com.bralenor.domcheckout.presentation.state

data class SignUpLaterToggleState(
    val shouldShow: Boolean = false,
    val isEnabled: Boolean = false,
    val isLoading: Boolean = false
)
