/*
 * Shows where to find a gift card's code as a centred column: a subheading and a "gift card"
 * label, both read from CMS keys, followed by one illustration for each image URL passed in. The
 * first URL gets the first bundled drawable and description. Each later URL is preceded by an "or"
 * text and gets the second drawable and description. Every illustration is drawn by
 * GiftCardIllustration, so all of them share the same width, padding and fallback handling.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcardinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup

import com.bralenor.domcheckout.R
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tags
 */
internal const val GIFT_CARD_INFO_TEST_TAG = "GiftCardInfoScreenTag"
internal const val GIFT_CARD_WHERE_SUBHEAD_TEST_TAG = "GiftCardWhereSubHeadTag"
internal const val GIFT_CARD_OR_TEXT = "GiftCardOrTag"
internal const val GIFT_CARD_TEXT_TAG = "GiftCardTextTag"
/**
 * The second tag is given to every illustration after the first, so three URLs produce two nodes
 * carrying this tag.
 */
internal const val FIRST_GIFT_CARD_ILLUSTRATION_TAG = "FirstGiftCardIllustrationTag"
internal const val SECOND_GIFT_CARD_ILLUSTRATION_TAG = "SecondGiftCardIllustrationTag"

@Composable
fun GiftCardInfoScreen(giftCardImages: List<String> = emptyList()) {
    // The traversal group makes accessibility services visit these children together, in the order
    // they are declared.
    Column(
        modifier = Modifier
            .testTag(GIFT_CARD_INFO_TEST_TAG)
            .padding(horizontal = DomSize.medium)
            .semantics { isTraversalGroup = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each text merges its descendants so it is announced as one semantics node.
        Text(
            text = cmsString(DOMCMSEnumKeys.WHERE_TO_FIND_CODE),
            modifier = Modifier
                .padding(vertical = DomSize.large)
                .testTag(GIFT_CARD_WHERE_SUBHEAD_TEST_TAG)
                .semantics(mergeDescendants = true) {},
            color = DomColor.text300,
            style = DomTextStyle.subHeadSubHead1
        )
        Text(
            text = cmsString(DOMCMSEnumKeys.GIFT_CARD),
            modifier = Modifier
                .padding(top = DomSize.tiny, bottom = DomSize.small)
                .testTag(GIFT_CARD_TEXT_TAG)
                .semantics(mergeDescendants = true) {},
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold
        )
        // An empty list makes firstOrNull return null, so no illustration and no "or" text appear.
        giftCardImages.firstOrNull()?.let { imageUrl ->
            GiftCardIllustration(
                imageUrl = imageUrl,
                drawableRes = R.drawable.gift_card_illustration1,
                description = cmsString(DOMCMSEnumKeys.GIFT_CARD_ILLUSTRATION1),
                testTag = FIRST_GIFT_CARD_ILLUSTRATION_TAG
            )
        }
        // Every URL after the first adds an "or" line plus an illustration. For example, three
        // URLs give one first illustration, then two "or" lines each followed by a second-style
        // illustration. One URL adds nothing here.
        giftCardImages.drop(1).forEach { imageUrl ->
            Text(
                text = cmsString(DOMCMSEnumKeys.OR),
                modifier = Modifier
                    .padding(vertical = DomSize.regular)
                    .testTag(GIFT_CARD_OR_TEXT)
                    .semantics(mergeDescendants = true) {},
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1Bold
            )
            GiftCardIllustration(
                imageUrl = imageUrl,
                drawableRes = R.drawable.gift_card_illustration2,
                description = cmsString(DOMCMSEnumKeys.GIFT_CARD_ILLUSTRATION2),
                testTag = SECOND_GIFT_CARD_ILLUSTRATION_TAG
            )
        }
    }
}

/**
 * Loads the URL at full width and scales it to fill that width. The bundled drawable is passed as
 * both the fallback image and the error image, so each case shows the same local picture.
 */
@Composable
private fun GiftCardIllustration(
    imageUrl: String,
    drawableRes: Int,
    description: String,
    testTag: String,
) {
    DOMAsyncImage(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DomSize.small)
            .testTag(testTag)
            .semantics(mergeDescendants = true) {},
        data = DOMAsyncImageData(
            imagePath = imageUrl,
            contentDescription = description,
            fallbackImage = drawableRes,
            errorImage = drawableRes,
            contentScale = ContentScale.FillWidth
        )
    )
}
