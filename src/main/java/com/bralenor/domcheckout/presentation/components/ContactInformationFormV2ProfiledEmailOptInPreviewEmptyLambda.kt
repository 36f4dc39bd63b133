/*
 * Provides one stateless singleton Function0<Unit>, equivalent to () -> Unit, whose invoke takes
 * nothing and does nothing.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object ContactInformationFormV2ProfiledEmailOptInPreviewEmptyLambda : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
