/*
 * Provides a stateless singleton one-argument callback that receives a ContactInfoValidationType,
 * ignores it and returns Unit without doing any work.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

private object ContactInformationCardPreviewValidationTypeLambda : (ContactInfoValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(type: ContactInfoValidationType) {}
}
