/*
 * A private singleton function object that accepts a SignInFormState and a SignInValidationType;
 * invoking it ignores both arguments and has no effect beyond returning Unit.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.state.SignInFormState
import com.bralenor.domprofile.presentation.utils.SignInValidationType

private object SignInWithoutPasswordButtonLoadingTruePreviewFormValidationAction :
    (SignInFormState, SignInValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(
        state: SignInFormState,
        type: SignInValidationType
    ) {
    }
}
