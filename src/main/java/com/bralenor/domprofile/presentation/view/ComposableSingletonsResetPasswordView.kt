/*
 * Shows the reset-password loading screen as a composable that can only be called inside an
 * AnimatedVisibilityScope.
 */
package com.bralenor.domprofile.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.bralenor.domprofile.presentation.view.resetPassword.ResetPasswordLoadingView

@Composable
fun AnimatedVisibilityScope.invokeLoadingView() {
    // Leaves all drawing to ResetPasswordLoadingView and passes it no arguments.
    ResetPasswordLoadingView()
}
