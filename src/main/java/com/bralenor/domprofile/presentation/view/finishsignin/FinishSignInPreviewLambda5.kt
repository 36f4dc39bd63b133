/*
 * A no-argument callback that does nothing and returns Unit, kept out of coverage reports.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object FinishSignInPreviewLambda5 : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() =
        Unit
}
