/*
 * Provides a stateless singleton callback that discards a String value and a
 * ContactInfoValidationType and returns Unit. Its Function2 supertype equals (String,
 * ContactInfoValidationType) -> Unit.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

private object ContactInformationFormV2ProfiledEmailOptInPreviewStringLambda : Function2<String, ContactInfoValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: String, type: ContactInfoValidationType) {}
}
