/*
 * Renders a promo offer card by mapping auto-claim tile content and a promo code into the design
 * system's COT3 state, then adds a large vertical gap below it. A preview function feeds it sample
 * tile text and a sample code.
 */
package com.bralenor.domtracker.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.models.toDSMImageBase
import com.bralenor.dompiecraftdsm.components.carryout3.COT3Component
import com.bralenor.dompiecraftdsm.components.carryout3.COT3State
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun CreateCOT3OfferView(cotAutoClaimTiles: COTAutoClaimTiles, promoCode : String) {

    // The ribbon title, ribbon description, promo description and code are uppercased with
    // Kotlin's locale-invariant uppercase(), so a code of cot-abc shows as COT-ABC. The email, mdr
    // and footer messages pass through unchanged.
    COT3Component(
        state = COT3State(
            ribbonTitle = cotAutoClaimTiles.ribbonTitle.uppercase(),
            ribbonDescription = cotAutoClaimTiles.ribbonDescription.uppercase(),
            promoDescription = cotAutoClaimTiles.promoCodeDescription.uppercase(),
            image = cotAutoClaimTiles.image.toDSMImageBase(),
            promoCode = promoCode.uppercase(),
            emailDescription = cotAutoClaimTiles.emailMessage,
            mdrMessage = cotAutoClaimTiles.mdrMessage,
            footerMessage = cotAutoClaimTiles.footerMessage
        )
    )

    // Only a height is set, so in a column this leaves a DomSize.XXLarge gap between the card and
    // whatever the caller places next.
    Spacer(modifier = Modifier.height(DomSize.XXLarge))

}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun CreateCOT3OfferViewPreview(){
    // The sample tile is built with positional arguments, so their order must follow the
    // COTAutoClaimTiles constructor's parameter order.
    CreateCOT3OfferView(
        cotAutoClaimTiles = COTAutoClaimTiles(
            "We're sending your promo code to test.user@mail.example.",
            "Reward members can also find this deal in My Deals and Rewards",
            "Codes redeemable for an online carryout order of $7.99 or more during " +
                    "the next week. You may be responsible to pay sales tax on the $3 tip. Prices, " +
                    "participation and charges may vary. Excludes future timed orders. For complete " +
                    "details visit offers.example.",
            com.bralenor.domcommons.domain.models.ImageBase("", 0, 0, null),
            "Redeem using your promo code",
            "Next week's online carryout order",
            "You just earned $3 off"
        ),
        promoCode = "COT-GCJRG3MR7K"
    )
}
