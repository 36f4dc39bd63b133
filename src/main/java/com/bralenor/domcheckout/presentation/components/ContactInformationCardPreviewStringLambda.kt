/*
 * Provides a stateless singleton callback that accepts a String value and a
 * ContactInfoValidationType, discards both and returns Unit with no side effects.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

private object ContactInformationCardPreviewStringLambda : (String, ContactInfoValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: String, type: ContactInfoValidationType) {}
}
