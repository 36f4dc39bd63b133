/*
 * Private singleton implementing () -> Unit whose invoke has an empty body, so calls have no
 * effect.
 */
package com.bralenor.domprofile.presentation.view.signIn

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object SinglePageSignInOneTimePasswordDisabledPreviewAction4 : () -> Unit {
  @ExcludeFromJacocoGeneratedReport
  override fun invoke() {
  }
}
