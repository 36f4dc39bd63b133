/*
 * Provides a stateless singleton callback that accepts a ContactInfoFormState and a
 * ContactInfoValidationType and ignores both. Function2<ContactInfoFormState,
 * ContactInfoValidationType, Unit> is the same type as (ContactInfoFormState,
 * ContactInfoValidationType) -> Unit.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

private object ContactInformationFormV2EmailOptInSelectPreviewStateLambda : Function2<ContactInfoFormState, ContactInfoValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(state: ContactInfoFormState, type: ContactInfoValidationType) {}
}
