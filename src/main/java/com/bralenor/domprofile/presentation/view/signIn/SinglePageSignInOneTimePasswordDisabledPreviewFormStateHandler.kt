/*
 * Private singleton implementing a two-argument callback over SignInFormState and an optional
 * SignInValidationType, with an empty invoke.
 */
package com.bralenor.domprofile.presentation.view.signIn

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.state.SignInFormState
import com.bralenor.domprofile.presentation.utils.SignInValidationType

private object SinglePageSignInOneTimePasswordDisabledPreviewFormStateHandler :
  (SignInFormState, SignInValidationType?) -> Unit {
  /**
   * Neither argument is read, so any form state and a null type are both accepted without effect.
   */
  @ExcludeFromJacocoGeneratedReport
  override fun invoke(a: SignInFormState, type: SignInValidationType?) {
  }
}
