/*
 * Implements the two-argument callback type over SignUpFormState and ValidationType as one shared
 * singleton; because it is private, only code in this file can reference it.
 */
package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.state.SignUpFormState
import com.bralenor.domprofile.presentation.utils.ValidationType

// No-op callback passed to the signup form in the strict password preview.
@Suppress(
    "ktlint:standard:class-naming",
    "ktlint:standard:property-naming",
)
private object SignupFormStrictPasswordPreview2_1 : (SignUpFormState, ValidationType) -> Unit {
    /**
     * The annotation's name contains "Generated", which JaCoCo uses to leave invoke out of
     * coverage; the empty body ignores both arguments.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(
        state: SignUpFormState,
        type: ValidationType,
    ) {
    }
}
