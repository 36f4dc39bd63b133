/*
 * Draws a tappable promotional card: a shadowed, rounded box whose image fills the height left
 * above a title, a subtitle and a red button. All three texts are read from CMS keys at
 * composition time. The card's click modifier and the button both call the same actions.onClick,
 * so one callback serves both tap targets. Test tags on the card, image, title and subtitle let UI
 * tests find each part, and a preview function renders the card with a sample image and a callback
 * that does nothing.
 */
package com.bralenor.domproduct.presentation.components.bannerCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.domproduct.DOMCMSEnumKeys

/**
 * Shadow elevation; because it is above zero, shadow's default clip also clips the card content to
 * CARD_SHAPE.
 */
private val CARD_ELEVATION_SIZE = 1.dp

/**
 * Public test tags so UI tests can locate the card and each of its parts.
 */
const val BANNER_CARD_IMAGE_TAG = "BannerCardImageTag"
const val BANNER_CARD_TITLE_TAG = "BannerCardTitleTag"
const val BANNER_CARD_SUBTITLE_TAG = "BannerCardSubTitleTag"
const val BANNER_CARD_TAG = "BannerCardTag"
private val CARD_SHAPE = RoundedCornerShape(12.dp)
@Composable
fun BannerCard(
    data: BannerCardData,
    actions: BannerCardActionState
) {
    // The button label is uppercased here, not taken from CMS in that form.
    val title = cmsString(DOMCMSEnumKeys.BUILD_YOUR_OWN)
    val bannerSubtitle = cmsString(DOMCMSEnumKeys.BANNER_CARD_SUBTITLE)
    val bannerButton = cmsString(DOMCMSEnumKeys.BANNER_CARD_BUTTON_TEXT).uppercase()
    // The whole card's content description joins title and subtitle with a space, so title "A" and
    // subtitle "B" give "A B".
    val descriptionForActionButton=title+ " " +bannerSubtitle
    // Padding comes before size, so the top gap lies outside the 350 by 456 dp area and the shadow
    // and click target cover only the sized card; the click label fills a Talkback template with
    // the title and passes the IMAGE analytics category's raw value.
    Box(
        modifier = Modifier
            .padding(top = DomSize.large)
            .size(data.size)
            .shadow(
                elevation = CARD_ELEVATION_SIZE,
                shape = CARD_SHAPE,
            )
            .clickable(
                label = cmsString(Talkback.generalOpenWithParamOnClickLabel, title),
                form = AnalyticsCategory.IMAGE.raw,
                onClick = actions.onClick
            )
            .semantics {
                // Exposes the card as both a heading and a button, described by the combined title
                // and subtitle.
                heading()
                contentDescription = descriptionForActionButton
                role = Role.Button
            }.testTag(BANNER_CARD_TAG),
        contentAlignment = Alignment.TopStart
    ) {
        // Paints the secondary background; the image's weight takes all remaining height, so the
        // Center arrangement leaves nothing to centre.
        Column(
            modifier = Modifier
                .background(DomColor.regularSecondaryBackground, RectangleShape),
            verticalArrangement = Arrangement.Center
        ) {
            // weight(1f) gives the image whatever height remains after the text block is measured,
            // so longer text shrinks the image; its content description is a fixed string rather
            // than a CMS value.
            DOMAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .zIndex(1f)
                    .testTag(BANNER_CARD_IMAGE_TAG),
                data = DOMAsyncImageData(
                    imagePath = data.imagePath,
                    contentDescription = "BYOP Banner Category List",
                    imageParams = DOMAsyncImageParams(
                        section = DOMAsyncImageEnum.CATEGORY
                    ),
                )
            )


            // Text and button block, inset by DomSize.medium on both sides and at the bottom.
            Column(
                modifier = Modifier
                    .padding(horizontal = DomSize.medium)
                    .padding(bottom = DomSize.medium)
            ) {
                // Without fillMaxWidth the title wraps to its own width, so TextAlign.Center
                // centres lines only within that width.
                Text(
                    modifier = Modifier
                        .padding(
                            start = DomSize.mega2,
                            top = DomSize.regular,
                            end = DomSize.mega2
                        )
                        .testTag(BANNER_CARD_TITLE_TAG),
                    text = title,
                    color = DomColor.blue,
                    textAlign = TextAlign.Center,
                    style = DomTextStyle.displayDisplay2
                )

                // The subtitle fills the width, so its centring spans the whole block; the xLarge
                // bottom padding separates it from the button.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = DomSize.mega1,
                            top = DomSize.xSmall,
                            end = DomSize.mega1,
                            bottom = DomSize.xLarge
                        )
                        .testTag(BANNER_CARD_SUBTITLE_TAG),
                    text = bannerSubtitle,
                    color = DomColor.text200,
                    textAlign = TextAlign.Center,
                    style = DomTextStyle.bodyBody1
                )

                // Wraps the same actions.onClick, so tapping the button or the card fires one
                // callback.
                RoundedButton(
                    states = RoundedButtonStates(
                        title = bannerButton,
                        style = DomTextStyle.labelLabel4,
                        borderColor = DomColor.red,
                        containerColor = DomColor.red,
                        contentColor = DomColor.white,
                    ),
                    state = RoundedButtonActionState(
                        onClick = { actions.onClick() }
                    )
                )
            }
        }
    }
}

/**
 * Excluded from Jacoco coverage; renders the card at its default size with a callback that does
 * nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun PreviewBannerCard() {
    BannerCard(
        data = BannerCardData(
            imagePath = "https://assets.example/cms/assets/758fbc60-65c6-401e-a5ea-7a4361ecf493"
        ),
        actions = BannerCardActionState(
            onClick = {}
        )
    )
}
