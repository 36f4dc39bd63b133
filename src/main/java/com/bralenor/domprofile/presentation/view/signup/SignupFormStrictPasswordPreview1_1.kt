package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.ValidationType

// No-op callback passed to the signup form in the strict password preview.
@Suppress(
    "ktlint:standard:class-naming",
    "ktlint:standard:property-naming",
)
/**
 * A Kotlin object is a single instance, so every use passes the identical callback reference.
 */
private object SignupFormStrictPasswordPreview1_1 : (ValidationType) -> Unit {
    /**
     * Excluded from the Jacoco report, since the empty body has nothing to cover.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(type: ValidationType) {
    }
}
