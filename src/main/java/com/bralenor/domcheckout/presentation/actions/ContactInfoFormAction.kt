/*
 * Bundles the three callbacks a contact info form raises, each tagged with a
 * ContactInfoValidationType so one handler can serve every field.
 */
package com.bralenor.domcheckout.presentation.actions

import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

/**
 * No defaults are declared, so every caller must supply all three handlers.
 */
@ExcludeFromJacocoGeneratedReport
data class ContactInfoFormAction(
    val onStateChanged: (formState: ContactInfoFormState, validationType: ContactInfoValidationType) -> Unit,
    val onFocusLost: (validationType: ContactInfoValidationType) -> Unit,
    val autofillContact: (formState: ContactInfoFormState, validationType: ContactInfoValidationType) -> Unit,
)
