package com.bralenor.loyalty.presentation.extensions

import androidx.compose.ui.graphics.Color
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Title colours of a loyalty deal card by the deal's type: member-exclusive (promo code) cards sit
 * on the dark blue background and take white titles; every other card the regular text colour.
 */
val LoyaltyType.titleColor: Color
    get() = if (this == LoyaltyType.PROMOCODE) DomColor.white else DomColor.text300

val LoyaltyType.titleBoldColor: Color
    get() = if (this == LoyaltyType.PROMOCODE) DomColor.white else DomColor.text300
