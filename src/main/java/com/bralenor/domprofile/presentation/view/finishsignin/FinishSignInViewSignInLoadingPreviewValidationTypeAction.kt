/*
 * A private singleton (SignInValidationType) -> Unit object; invoking it ignores the validation
 * type passed in and has no effect at all.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.SignInValidationType

private object FinishSignInViewSignInLoadingPreviewValidationTypeAction :
    (SignInValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: SignInValidationType) {
    }
}
