/*
 * Lays out a promo block as a full-width, centred column. At the top, a row pairs the promo
 * description with a pill-shaped code chip. Below it sit the email notice and the rewards message.
 * The two row items share space by weight: the description takes its 40% share and the code takes
 * at most 60%. Each Text carries a fixed test tag so its node can be found by tag, and a preview
 * renders the block on a dark background.
 */
package com.bralenor.dompiecraftdsm.components.carryout3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.centralize
import com.bralenor.dompiecraftdsm.theme.letterSpace
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Weights split the row's free width after spacing; with 300dp free, the description gets 120dp
 * and the code at most 180dp.
 */
private const val CODE_WEIGHT = 0.6f
private const val DESCRIPTION_WEIGHT = 0.4f
/**
 * These tags match the testTag on each Text; any lookup by tag must use these constants, so
 * renaming a value breaks it.
 */
internal const val PROMO_DESCRIPTION_TAG = "promoDescriptionText"
internal val PROMO_DESCRIPTION_LETTER_SPACING = 2.sp
internal const val PROMO_CODE_TAG = "promoCodeText"
/**
 * The rounded corners come from this clip, not from the background shape.
 */
private val PROMO_CODE_SHAPE = RoundedCornerShape(3.dp)
internal const val EMAIL_DESCRIPTION_TAG = "emailDescriptionText"
internal const val MDR_MESSAGE_TAG = "mdrMessageText"

@Composable
fun PromoCodeView(
    promoDescription: String,
    promoCode: String,
    emailDescription: String,
    mdrMessage: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DomSize.regular),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // spacedBy keeps a small gap between the two texts and centres the pair when they do not
        // fill the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DomSize.small, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = promoDescription,
                modifier = Modifier
                    .weight(DESCRIPTION_WEIGHT)
                    .testTag(PROMO_DESCRIPTION_TAG),
                color = DomColor.white,
                style = DomTextStyle.labelLabel5
                    .centralize()
                    .letterSpace(PROMO_DESCRIPTION_LETTER_SPACING),
            )

            Text(
                text = promoCode,
                softWrap = false,
                maxLines = 1,
                modifier = Modifier
                    .weight(CODE_WEIGHT, false)
                    .clip(PROMO_CODE_SHAPE)
                    .background(
                        DomColor.regularUiBackgroundBorder,
                        RectangleShape
                    )
                    .padding(horizontal = DomSize.xSmall, vertical = DomSize.xSmall)
                    .testTag(PROMO_CODE_TAG),
                color = DomColor.coolGray1000,
                style = DomTextStyle.subHeadSubHead2,
            )
        }
        // Sits under the row with a small top gap; the rewards message follows directly with no
        // extra spacing.
        Text(
            text = emailDescription,
            modifier = Modifier
                .padding(top = DomSize.small)
                .testTag(EMAIL_DESCRIPTION_TAG),
            color = DomColor.white,
            style = DomTextStyle.labelLabel5.centralize(),
        )
        Text(
            text = mdrMessage,
            modifier = Modifier
                .testTag(MDR_MESSAGE_TAG),
            color = DomColor.white,
            style = DomTextStyle.labelLabel5.centralize(),
        )
    }
}

/**
 * Kept out of the coverage report; the dark blue backdrop makes the white texts visible in the
 * preview.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PromoCodeViewPreview() {
    Column(
        modifier = Modifier.background(
            DomColor.darkBlue,
            RectangleShape
        )
    ) {
        PromoCodeView(
            promoDescription = "REDEEM USING YOUR PROMO CODE",
            promoCode = "COT3-##########",
            emailDescription = "We\u2019re sending your promo code to auto-reply@email.com.",
            mdrMessage = "Rewards members can also find this deal in My Deals and Rewards",
        )
    }
}
