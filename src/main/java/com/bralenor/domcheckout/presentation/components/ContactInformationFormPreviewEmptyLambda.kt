/*
 * Provides one stateless singleton callback that takes no arguments, does nothing and returns
 * Unit.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object ContactInformationFormPreviewEmptyLambda : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
