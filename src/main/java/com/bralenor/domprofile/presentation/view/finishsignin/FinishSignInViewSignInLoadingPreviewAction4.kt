/*
 * A private singleton () -> Unit object; calling it runs an empty body and returns Unit.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object FinishSignInViewSignInLoadingPreviewAction4 : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
