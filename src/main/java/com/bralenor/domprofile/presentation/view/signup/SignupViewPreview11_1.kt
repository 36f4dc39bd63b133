/*
 * Implements (String) -> Unit as a class, so one shared object can fill a text callback slot
 * without reacting to input.
 */
package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

// No-op text callback used by the sign-up preview.
internal class SignupViewPreviewFifthTextListener : (String) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) {
    }

    companion object {
        @JvmField
        val INSTANCE = SignupViewPreviewFifthTextListener()
    }
}
