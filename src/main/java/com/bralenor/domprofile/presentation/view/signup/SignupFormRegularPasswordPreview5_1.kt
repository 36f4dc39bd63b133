package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

// No-op callback passed to the signup form in the regular password preview.
@Suppress(
    "ktlint:standard:class-naming",
    "ktlint:standard:property-naming",
)
/**
 * Takes no arguments and does nothing, so triggering this action in the preview is inert.
 */
private object SignupFormRegularPasswordPreview5_1 : () -> Unit {
    /**
     * Excluded from the Jacoco report; the empty body runs no logic.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
