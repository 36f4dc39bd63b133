/*
 * Provides a stateless singleton callback that discards a String value and a
 * ContactInfoValidationType. Its Function2 supertype is the same type as (String,
 * ContactInfoValidationType) -> Unit.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

private object ContactInformationFormV2EmailOptInSelectPreviewStringLambda : Function2<String, ContactInfoValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: String, type: ContactInfoValidationType) {}
}
