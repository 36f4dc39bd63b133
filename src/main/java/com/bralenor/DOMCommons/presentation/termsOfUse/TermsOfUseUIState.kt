package com.bralenor.domcommons.presentation.termsOfUse

import com.bralenor.domcommons.presentation.PresentationRequestState

/**
 *  - UI state for the terms of use content and its request state.
 * */
data class TermsOfUseUIState(val content: String? = null,
    val termOfUseRequestState: PresentationRequestState<Unit>? = null
)
