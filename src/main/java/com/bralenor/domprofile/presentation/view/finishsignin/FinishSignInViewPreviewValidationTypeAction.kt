/*
 * A private singleton (SignInValidationType) -> Unit object; invoking it ignores the validation
 * type passed in and has no effect.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.SignInValidationType

private object FinishSignInViewPreviewValidationTypeAction : (SignInValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: SignInValidationType) {
    }
}
