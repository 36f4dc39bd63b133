/*
 * Provides a stateless singleton callback that accepts a ContactInfoFormState and a
 * ContactInfoValidationType, ignores both and returns Unit. It keeps no fields, so repeated or
 * concurrent calls behave identically.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

private object ContactInformationFormPreviewStateLambda : (ContactInfoFormState, ContactInfoValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(state: ContactInfoFormState, type: ContactInfoValidationType) {}
}
