/*
 * A private singleton (String) -> Unit object whose invoke ignores the given string and does
 * nothing.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object FinishSignInViewPreviewTextAction : (String) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) {
    }
}
