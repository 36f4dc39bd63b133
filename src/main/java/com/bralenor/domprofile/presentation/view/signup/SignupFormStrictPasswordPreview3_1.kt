package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

// No-op callback passed to the signup form in the strict password preview.
@Suppress(
    "ktlint:standard:class-naming",
    "ktlint:standard:property-naming",
)
/**
 * Ignores the Boolean it receives; toggling true or false in the preview has no effect.
 */
private object SignupFormStrictPasswordPreview3_1 : (Boolean) -> Unit {
    /**
     * Excluded from the Jacoco report; the empty body runs no logic.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Boolean) {
    }
}
