/*
 * Private singleton no-argument callback; invoke performs no work and leaves all state untouched.
 */
package com.bralenor.domprofile.presentation.view.signIn

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object SinglePageSignInOneTimePasswordEnabledPreviewAction5 : () -> Unit {
  @ExcludeFromJacocoGeneratedReport
  override fun invoke() {
  }
}
