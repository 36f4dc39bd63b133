/*
 * Private singleton (String) -> Unit callback whose invoke body is empty, so any text is ignored.
 */
package com.bralenor.domprofile.presentation.view.signIn

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object SinglePageSignInOneTimePasswordEnabledPreviewTextHandler8 : (String) -> Unit {
  @ExcludeFromJacocoGeneratedReport
  override fun invoke(it: String) {
  }
}
