/*
 * UI state carrying the take-over sign-in image path, initially null.
 */
package com.bralenor.domprofile.presentation.view.takeoversignin

data class TakeOverSignInUIState(
    val imagePath: String? = null
)
