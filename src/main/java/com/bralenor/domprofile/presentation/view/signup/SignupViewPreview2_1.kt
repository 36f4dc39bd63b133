/*
 * Implements the two-argument (SignUpFormState, ValidationType) -> Unit function type as a class.
 */
package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.state.SignUpFormState
import com.bralenor.domprofile.presentation.utils.ValidationType

// No-op form validation callback used by the sign-up preview.
internal class SignupViewPreviewFormValidationListener : (SignUpFormState, ValidationType) -> Unit {
    /**
     * Neither the form state nor the validation type is read, so a call changes no state.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(state: SignUpFormState, type: ValidationType) {
    }

    companion object {
        @JvmField
        val INSTANCE = SignupViewPreviewFormValidationListener()
    }
}
