/*
 * A private singleton (String) -> Unit object whose invoke ignores the given string and does
 * nothing at all.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object SignInWithoutPasswordButtonLoadingFalsePreviewTextAction :
    (String) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) {
    }
}
