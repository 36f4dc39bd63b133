/*
 * Turns a raw flag string into an experience identifier, and gives the ExperienceC variant its
 * offer-counting rule: the session's available offers for the given coupon matches, or zero when
 * there is no session.
 */
@file:JvmName("DigitalWalletExperienceKt")

package com.bralenor.digitalwallet.model.experience

import com.bralenor.digitalwallet.model.session.availableOffers

private const val DEFAULT_AVAILABLE_OFFERS = 0

/**
 * The match is exact and case-sensitive, so any other string, including the empty one, resolves to
 * Unknown; each "DW_NAV_AB_EXP_C" lookup builds a new ExperienceC.
 */
internal val identifierConstruction: (String) -> DigitalWalletExperienceIdentifier = {
    when (it) {
        "DW_NAV_AB_CONTROL" -> DigitalWalletExperienceIdentifier.Control
        "DW_NAV_AB_EXP_B" -> DigitalWalletExperienceIdentifier.ExperienceB
        "DW_NAV_AB_EXP_C" -> {
            DigitalWalletExperienceIdentifier.ExperienceC({ session, coupons ->
                session?.availableOffers(coupons)?.size
                        ?: DEFAULT_AVAILABLE_OFFERS
            })
        }
        else -> DigitalWalletExperienceIdentifier.Unknown
    }
}
