/*
 * Builds a carryout offer tile: a fixed vertical gap, then a COT3Component whose state is copied
 * field by field from a COTAutoClaimTiles model plus a separately supplied promo code. Ribbon
 * title, ribbon description, promo description and promo code are uppercased before display. The
 * email, mdr and footer messages pass through unchanged, and the image is converted with
 * toDSMImageBase.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcheckout.domain.model.COTAutoClaimTiles
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domcommons.domain.models.toDSMImageBase
import com.bralenor.dompiecraftdsm.components.carryout3.COT3Component
import com.bralenor.dompiecraftdsm.components.carryout3.COT3State
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun CreateCOT3OfferView(cotAutoClaimTiles: COTAutoClaimTiles, promoCode: String) {
    // Spacer and COT3Component are emitted as siblings into the caller's layout, so this height
    // separates them vertically only when the parent stacks its children in a column.
    Spacer(modifier = Modifier.height(DomSize.XXLarge))
    // uppercase() uses an invariant locale, so a promo code such as cot-abc renders as COT-ABC on
    // every device, whatever the language settings.
    COT3Component(
        state = COT3State(
            ribbonTitle = cotAutoClaimTiles.ribbonTitle.uppercase(),
            ribbonDescription = cotAutoClaimTiles.ribbonDescription.uppercase(),
            promoDescription = cotAutoClaimTiles.promoCodeDescription.uppercase(),
            promoCode = promoCode.uppercase(),
            image = cotAutoClaimTiles.image.toDSMImageBase(),
            emailDescription = cotAutoClaimTiles.emailMessage,
            mdrMessage = cotAutoClaimTiles.mdrMessage,
            footerMessage = cotAutoClaimTiles.footerMessage
        )
    )
}

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CreateCOT3OfferViewPreview() {
    val imageBase = ImageBase("", 0, 0, null)
    // COTAutoClaimTiles receives positional arguments here, so their order must match its
    // constructor's parameter order, or texts land in the wrong fields.
    CreateCOT3OfferView(
        cotAutoClaimTiles = COTAutoClaimTiles(
            "We're sending your promo code to sample.user@mail.example.",
            "Reward members can also find this deal in My Deals and Rewards",
            "Codes redeemable for an online carryout order of $7.99 or more during the next week. You may be responsible to pay sales tax on the $3 tip. Prices, participation and charges may vary. Excludes future timed orders. For complete details visit offers.example.",
            imageBase,
            "Redeem using your promo code",
            "Next week's online carryout order",
            "You just earned $3 off"
        ),
        promoCode = "COT-GCJRG3MR7K"
    )
}
