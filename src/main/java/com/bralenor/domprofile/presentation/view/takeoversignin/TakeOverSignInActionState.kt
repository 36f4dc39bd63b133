/*
 * Bundles the take-over sign-in callbacks; click tracking defaults to a no-op when not supplied.
 */
package com.bralenor.domprofile.presentation.view.takeoversignin

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class TakeOverSignInActionState(
    val onSignInClicked: () -> Unit,
    val onDismiss: () -> Unit,
    val trackElementClicked: (String) -> Unit = {}
)
