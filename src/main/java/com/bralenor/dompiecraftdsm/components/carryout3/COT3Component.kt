/*
 * Wraps COT3Banner and a small disclaimer footer in a rounded, elevated card. COT3Component hands
 * the whole state to the banner and reads only footerMessage itself. The footer is placed below
 * the banner in the same Column. The card uses an outlined card with a zero-width transparent
 * border, so no outline shows and only the fill colour and elevation set it apart. Test tags on
 * the card and the footer let UI tests find those nodes.
 */
package com.bralenor.dompiecraftdsm.components.carryout3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.upsellProduct.ImageBase
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.theme.lineHeight
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public so UI tests can locate the card by this tag.
 */
const val COT3_CONTAINER_TAG = "cot3Container"
const val FOOTER_TAG = "cot3FooterText"
/**
 * An Int argument is a percent of the shape's smaller side, so the radius grows with the card. For
 * a card 300 by 200 dp, the corners are 24 dp.
 */
private val CARD_SHAPE = RoundedCornerShape(12)
/**
 * Overrides the size from labelLabel5. Keep the line height above the font size, at 7sp against
 * 6sp, so wrapped lines don't overlap.
 */
val FOOTER_FONT_SIZE = 6.sp
val FOOTER_LINE_HEIGHT = 7.sp
/**
 * Zero width makes the outlined card draw no visible border.
 */
private val NO_BORDER = 0.dp

@Composable
fun COT3Component(
    state: COT3State
) {
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(COT3_CONTAINER_TAG),
        shape = CARD_SHAPE,
        colors = CardDefaults.outlinedCardColors(
            containerColor = DomColor.regularSecondaryBackground
        ),
        elevation = DomElevation.card,
        border = BorderStroke(NO_BORDER, DomColor.transparent)
    ) {
        Column {
            COT3Banner(state)

            // footerMessage may be long and wraps within the card width, less DomSize.regular on
            // each side.
            Text(
                text =  state.footerMessage,
                modifier = Modifier
                    .padding(horizontal = DomSize.regular, vertical = DomSize.xSmall)
                    .fillMaxWidth()
                    .testTag(FOOTER_TAG),
                color = DomColor.coolGray1000,
                style = DomTextStyle.labelLabel5
                    .fontSize(FOOTER_FONT_SIZE)
                    .lineHeight(FOOTER_LINE_HEIGHT)
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun COT3ComponentPreview() {
    COT3Component(
        COT3State(
            ribbonTitle = "YOU JUST EARNED $3 OFF",
            ribbonDescription =  "NEXT WEEK’S ONLINE CARRYOUT ORDER",
            promoDescription = "REDEEM USING YOUR PROMO CODE",
            promoCode = "COT3-##########",
            image = ImageBase("", 0, 0, null),
            emailDescription = "We’re sending your promo code to " + "auto-reply@email.com.",
            mdrMessage = "Rewards members can also find this deal in My Deals and Rewards",
            footerMessage = "Codes redeemable for an online carryout order of $7.99 or more during " +
                "the next week. You may be responsible to pay sales tax on the $3 tip." +
                "Prices, participation and charges may vary. Excludes future timed orders." + "For complete details visit offerdetails.example."
        )
    )
}
