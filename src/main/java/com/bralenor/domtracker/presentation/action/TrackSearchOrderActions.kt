/*
 * Bundles the callbacks a phone-number order search form raises: field edits and focus loss with
 * their validation type, opening and closing the terms of use, and starting a search.
 */
package com.bralenor.domtracker.presentation.action

import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.domtracker.presentation.ContactInfoFormState

class TrackSearchOrderActions(
    val onStateChanged: (ContactInfoFormState, ContactInfoValidationType) -> Unit,
    val onFocusLost : (ContactInfoValidationType) -> Unit,
    val onTermsOfUseClick : () -> Unit,
    val searchOrder: () -> Unit,
    val closeTermsOfUse: () -> Unit
)
