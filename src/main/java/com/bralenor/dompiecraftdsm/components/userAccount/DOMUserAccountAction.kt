/*
 * Bundles the user-account navigation and sign-out callbacks; only sign-out takes an argument.
 */
package com.bralenor.dompiecraftdsm.components.userAccount

data class DOMUserAccountAction(
    val onNavigateToSignInClick: () -> Unit,
    val onNavigateToProfileClick: () -> Unit,
    val onNavigateToHome: () -> Unit,
    val onSignOutClicked: (Any?) -> Unit,
)
