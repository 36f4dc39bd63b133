/*
 * Provides a stateless singleton callback that receives a ContactInfoValidationType and ignores
 * it. Function1<ContactInfoValidationType, Unit> is the same type as (ContactInfoValidationType)
 * -> Unit.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

private object ContactInformationFormV2EmailOptInSelectPreviewValidationTypeLambda : Function1<ContactInfoValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(type: ContactInfoValidationType) {}
}
