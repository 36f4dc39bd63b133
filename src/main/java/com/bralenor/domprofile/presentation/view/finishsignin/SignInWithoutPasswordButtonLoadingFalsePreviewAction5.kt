/*
 * A private singleton () -> Unit object; its invoke has an empty body, so calling it does nothing.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object SignInWithoutPasswordButtonLoadingFalsePreviewAction5 : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
