/*
 * Implements (ValidationType) -> Unit as a class, so this object can be passed where a validation
 * callback lambda is expected.
 */
package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.ValidationType

// No-op validation callback used by the strict password preview.
internal class SignupViewStrictPasswordPreviewValidationListener : (ValidationType) -> Unit {
    /**
     * The validation type is ignored, so no validation result passed here has any effect.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: ValidationType) {
    }

    companion object {
        @JvmField
        val INSTANCE = SignupViewStrictPasswordPreviewValidationListener()
    }
}
