/*
 * Provides a stateless singleton callback that takes a String value and a
 * ContactInfoValidationType, discards both and returns Unit. Function2 here equals (String,
 * ContactInfoValidationType) -> Unit.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

private object ContactInformationFormV2PreviewStringLambda : Function2<String, ContactInfoValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: String, type: ContactInfoValidationType) {}
}
