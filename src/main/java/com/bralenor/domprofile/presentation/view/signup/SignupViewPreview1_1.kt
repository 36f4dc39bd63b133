/*
 * Implements (ValidationType) -> Unit as a class.
 */
package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.ValidationType

// No-op validation callback used by the sign-up preview.
internal class SignupViewPreviewValidationListener : (ValidationType) -> Unit {
    /**
     * The validation type is ignored and Unit is returned, so no validation event passed here has
     * any effect.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: ValidationType) {
    }

    companion object {
        @JvmField
        val INSTANCE = SignupViewPreviewValidationListener()
    }
}
