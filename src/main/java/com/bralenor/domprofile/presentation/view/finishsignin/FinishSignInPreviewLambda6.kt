/*
 * A one-string callback that ignores its argument and returns Unit, kept out of coverage reports.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object FinishSignInPreviewLambda6 : Function1<String, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) =
        Unit
}
