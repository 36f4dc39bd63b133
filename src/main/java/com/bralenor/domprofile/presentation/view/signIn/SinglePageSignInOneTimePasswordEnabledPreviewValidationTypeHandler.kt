/*
 * Private singleton callback taking a SignInValidationType and ignoring it.
 */
package com.bralenor.domprofile.presentation.view.signIn

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.SignInValidationType

private object SinglePageSignInOneTimePasswordEnabledPreviewValidationTypeHandler : (SignInValidationType) -> Unit {
    /**
     * The parameter is non-nullable, so Kotlin rejects null here, unlike the form-state handler's
     * optional type.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: SignInValidationType) {
    }
}
