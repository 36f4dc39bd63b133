/*
 * Provides one stateless singleton Function0<Unit>, the same type as () -> Unit, whose invoke does
 * nothing.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object ContactInformationFormV2PreviewEmptyLambda : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
