/*
 * Provides a stateless singleton callback that receives one ContactInfoValidationType, ignores it
 * and returns Unit without doing any work.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

private object ContactInformationFormPreviewValidationTypeLambda : (ContactInfoValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(type: ContactInfoValidationType) {}
}
