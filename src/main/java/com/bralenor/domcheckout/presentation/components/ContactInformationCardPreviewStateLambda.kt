/*
 * Provides a stateless singleton two-argument callback that accepts a ContactInfoFormState and a
 * ContactInfoValidationType, ignores both and returns Unit. Calling it never changes any state,
 * and every use shares the same instance.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

private object ContactInformationCardPreviewStateLambda : Function2<ContactInfoFormState, ContactInfoValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(state: ContactInfoFormState, type: ContactInfoValidationType) {}
}
