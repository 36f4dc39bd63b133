/*
 * Implements the no-argument () -> Unit type as a class.
 */
package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

// No-op action used by the sign-up preview.
internal class SignupViewPreviewSecondAction : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = SignupViewPreviewSecondAction()
    }
}
