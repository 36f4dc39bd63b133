/*
 * Bundles what a bounce-back offer view needs to render: the email and display texts, plus an
 * optional offer type and claim request state.
 */
package com.bralenor.domtracker.presentation.components.bounceback.offer

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domtracker.domain.model.BounceBackOfferType

/**
 * Only email and textData must be supplied; the other two fields default to null.
 */
@ExcludeFromJacocoGeneratedReport
data class BounceBackData(
    val bounceBackOfferId: BounceBackOfferType? = null,
    val email: String,
    val bounceBackOfferClaimRequestState: PresentationRequestState<Any>? = null,
    val textData: BounceBackTextData
)
