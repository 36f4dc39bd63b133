package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

// No-op callback passed to the signup form in the strict password preview.
@Suppress(
    "ktlint:standard:class-naming",
    "ktlint:standard:property-naming",
)
/**
 * Ignores the string it receives, so typing in the previewed field changes no state.
 */
private object SignupFormStrictPasswordPreview10_1 : (String) -> Unit {
    /**
     * Excluded from the Jacoco report; the empty body runs no logic.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: String) {
    }
}
