/*
 * Input for BounceBackTCComponent: content is the displayed terms text, and the offer type
 * defaults to null.
 */
package com.bralenor.domtracker.presentation.components.bounceback.tac

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtracker.domain.model.BounceBackOfferType

@ExcludeFromJacocoGeneratedReport
data class BounceBackTermsAndConditionsData(
    val bounceBackOfferId: BounceBackOfferType? = null,
    val content: String
)
