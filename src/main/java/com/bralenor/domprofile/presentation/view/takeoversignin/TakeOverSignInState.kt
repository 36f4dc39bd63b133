/*
 * Holds the take-over sign-in screen's optional image path, null by default.
 */
package com.bralenor.domprofile.presentation.view.takeoversignin

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class TakeOverSignInState(val imagePath: String? = null)
