/*
 * Holds the callbacks for a contact information form, adding edit, sign-in and tracking hooks to
 * field change, focus loss and autofill events.
 */
package com.bralenor.domcheckout.presentation.actions

import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

/**
 * Each handler except autofillContact defaults to a no-op lambda, so omitted events are silently
 * ignored. autofillContact takes raw text rather than a whole form state and must always be
 * passed.
 */
@ExcludeFromJacocoGeneratedReport
data class ContactInformationFormActions(
    val onStateChanged: (formState: ContactInfoFormState, validationType: ContactInfoValidationType) -> Unit = { _, _ ->
    },
    val onFocusLost: (validationType: ContactInfoValidationType) -> Unit = {},
    val onEdit: () -> Unit = {},
    val onSignInButtonClicked: (webUrl: String) -> Unit = {},
    val onTrackElementClicked: (webUrl: String) -> Unit = {},
    val autofillContact: (text: String, validationType: ContactInfoValidationType) -> Unit,
)
