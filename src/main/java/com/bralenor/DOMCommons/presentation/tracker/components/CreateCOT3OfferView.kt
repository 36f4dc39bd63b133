/*
 * Turns a COTAutoClaimTiles model and a promo code into a COT3State, renders it with COT3Component
 * and adds a fixed gap after it. The ribbon title, ribbon description, promo description and promo
 * code are upper-cased before display. The email, MDR and footer messages pass through unchanged,
 * and the image is converted with toDSMImageBase. The preview supplies sample tile texts and a
 * code.
 */
package com.bralenor.domcommons.presentation.tracker.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domcommons.domain.models.toDSMImageBase
import com.bralenor.dompiecraftdsm.components.carryout3.COT3Component
import com.bralenor.dompiecraftdsm.components.carryout3.COT3State
import com.bralenor.dompiecraftdsm.tokens.DomSize

import java.util.Locale

/**
 * Upper-casing with Locale.ROOT gives the same result on every device locale. With a Turkish
 * default locale, a plain uppercase() would turn "i" into a dotted capital. For example, a promo
 * code "cot-abc" is shown as "COT-ABC".
 */
@Composable
fun CreateCOT3OfferView(cotAutoClaimTiles: COTAutoClaimTiles, promoCode: String) {
    COT3Component(
        state = COT3State(
            ribbonTitle = cotAutoClaimTiles.ribbonTitle.uppercase(Locale.ROOT),
            ribbonDescription = cotAutoClaimTiles.ribbonDescription.uppercase(Locale.ROOT),
            promoDescription = cotAutoClaimTiles.promoCodeDescription.uppercase(Locale.ROOT),
            image = cotAutoClaimTiles.image.toDSMImageBase(),
            promoCode = promoCode.uppercase(Locale.ROOT),
            emailDescription = cotAutoClaimTiles.emailMessage,
            mdrMessage = cotAutoClaimTiles.mdrMessage,
            footerMessage = cotAutoClaimTiles.footerMessage
        )
    )
    // Unlike the padded Box in the confirmation card, this empty Box gets its DomSize.XXLarge
    // vertical size directly from height.
    Box(modifier = Modifier.height(DomSize.XXLarge))
}


@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CreateCOT3OfferViewPreview() {
    // Each $ directly before a digit in the footer stays literal in Kotlin, while "\$3" is escaped
    // explicitly; either way the text shows a dollar sign.
    CreateCOT3OfferView(
        cotAutoClaimTiles = COTAutoClaimTiles(
            emailMessage = "We're sending your promo code to sample.user@example.com.",
            mdrMessage = "Reward members can also find this deal in My Deals and Rewards",
            footerMessage = "Codes redeemable for an online carryout order of $7.99 or more " +
                    "during the next week. You may be responsible to pay sales tax on the $3 tip. " +
                    "Prices, participation and charges may vary. Excludes future timed orders. " +
                    "For complete details visit promo-details.example.",
            image = ImageBase(url = "", 0, 0, null),
            ribbonDescription = "Redeem using your promo code",
            ribbonTitle = "Next week's online carryout order",
            promoCodeDescription = "You just earned \$3 off"
        ),
        promoCode = "COT-GCJRG3MR7K",
    )
}
