/*
 * Holds the search-order screen's display flags, optional terms text and contact form state; only
 * showTermsOfUse is mutable.
 */
package com.bralenor.domsettings.presentation.component

import com.bralenor.domsettings.presentation.state.ContactInfoFormState

class TrackSearchOrderState(
    val showEmptyResultToast: Boolean = false,
    val isSearching: Boolean = false,
    val showTermsOfUseErrorToast: Boolean = false,
    var showTermsOfUse: Boolean = false,
    val termsOfUse: String? = null,
    val contactInfoFormState: ContactInfoFormState,
)
