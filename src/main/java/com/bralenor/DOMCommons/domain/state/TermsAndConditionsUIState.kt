/*
 * Immutable state for a terms-and-conditions screen. It holds the text, two request states and an
 * image path, and every field starts as null.
 */
package com.bralenor.domcommons.domain.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.PresentationRequestState

@ExcludeFromJacocoGeneratedReport
data class TermsAndConditionsUIState(
        val termsAndConditions: String? = null,
        val termsAndConditionsRequestState: PresentationRequestState<Unit>? = null,
        val otcTilesRequestState: PresentationRequestState<Unit>? = null,
        val dominosRewardImagePath: String? = null
)
