/*
 * Holds the bounce-back bottom sheet's display state: two required titles plus optional
 * eligibility, claim and terms results, and the request states of the claim and terms loads.
 */
package com.bralenor.domtracker.presentation.components.bounceback

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domtracker.domain.model.BounceBackOfferClaim
import com.bralenor.domtracker.domain.model.BounceBackOfferEligibility
import com.bralenor.domtracker.domain.model.BounceBackOfferTermsAndConditions

/**
 * Every field except the two titles defaults to null, so an instance can be built from the titles
 * alone; both request states are typed with Any.
 */
@ExcludeFromJacocoGeneratedReport
data class BounceBackBottomSheetData(
    val title: String,
    val termAndConditionTitle: String,
    val bounceBackOfferEligibility: BounceBackOfferEligibility? = null,
    val bounceBackOfferClaim: BounceBackOfferClaim? = null,
    val bounceBackOfferTermsConditions: BounceBackOfferTermsAndConditions? = null,
    val bounceBackOfferClaimRequestState: PresentationRequestState<Any>? = null,
    val bounceBackOfferTermsConditionsRequestState: PresentationRequestState<Any>? = null
)
