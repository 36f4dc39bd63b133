/*
 * Holds the terms text and request status for the terms screen; both start null.
 */
package com.bralenor.domprofile.presentation.state

import com.bralenor.domcommons.presentation.PresentationRequestState

data class TermsAndConditionsUIState(
    val termsAndConditions: String? = null,
    val requestState: PresentationRequestState<Unit>? = null
)
