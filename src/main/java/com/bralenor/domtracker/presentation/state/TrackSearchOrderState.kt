package com.bralenor.domtracker.presentation.state

import com.bralenor.domtracker.presentation.ContactInfoFormState

/**
 * Holds the order search screen's flags and contact form state; only showTermsOfUse can be
 * reassigned.
 */
class TrackSearchOrderState(
    val showEmptyResultToast: Boolean = false,
    val isSearching: Boolean = false,
    var showTermsOfUse: Boolean = false,
    val contactInfoFormState: ContactInfoFormState,
)
