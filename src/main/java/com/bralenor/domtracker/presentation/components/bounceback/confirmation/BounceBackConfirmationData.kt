/*
 * Bundles the inputs for a bounce-back confirmation view: the text to display, plus the offer type
 * and the claim that go with it.
 */
package com.bralenor.domtracker.presentation.components.bounceback.confirmation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtracker.domain.model.BounceBackOfferClaim
import com.bralenor.domtracker.domain.model.BounceBackOfferType

/**
 * Only textData must be supplied; an omitted offer type or claim stays null.
 */
@ExcludeFromJacocoGeneratedReport
data class BounceBackConfirmationData(
    val bounceBackOfferId: BounceBackOfferType? = null,
    val bounceBackOfferClaim: BounceBackOfferClaim? = null,
    val textData: BounceBackConfirmationTextData,
)
