/*
 * Renders a donation promotion tile as a white, bordered card, with a donation tracker below it
 * when the state carries tracker data. StJudeTile passes its whole StJudeTileState to StJudeCard.
 * StJudeCard splits the card into two equal-width halves: the left half holds the title, logo,
 * description and call-to-action button, and the right half holds a full-height image with a
 * markdown caption in its bottom-right corner. Pressing the button sends an ACTION_VIEW intent for
 * ctaUrl through the composition's Context. The private constants at the end set the shared
 * weight, the negative spacing, the border and the caption font size. Two preview functions build
 * sample states.
 */
package com.bralenor.domtracker.presentation.components.stJudeTile

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTracker
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerData
import com.bralenor.dompiecraftdsm.extensions.opacity72
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Composable that displays a St. Jude Children's Research Hospital tile.
 * This tile supports promotional content for supporting St. Jude through donations.
 *
 * The tile contains:
 * - Title
 * - St. Jude logo image
 * - Descriptive text
 * - Call-to-action button that opens the CTA link
 * - Promotional image with a caption
 * - Optional donation tracker with progress indicator
 *
 * @param state The state data for the St. Jude tile.
 */
@Composable
public fun StJudeTile(
    state: StJudeTileState,
) {
    // The negative spacedBy value pulls the tracker up by 10dp, so its own top padding of
    // DomSize.Medium is reduced by that amount and the gap between card and tracker shrinks. With
    // no tracker there is only one child, so the spacing has no effect.
    Column(
        modifier = Modifier.Companion,
        Arrangement.spacedBy(ST_JUDE_TILE_SPACING),
        Alignment.Start,
    ) {
        // The card always renders first, so the tracker, when present, sits below it.
        StJudeCard(
            state = state,
        )
        // When stJudeDonationTrackerData is null, the tile is only the card, with nothing after
        // it.
        state.stJudeDonationTrackerData?.let {
            DonationTracker(
                data = it,
            )
        }
    }
}

/**
 * Builds the bordered card. Both halves of the Row get the same weight, so on a 360dp-wide card
 * each half takes 180dp, whatever the text length or image size.
 */
@Composable
@Suppress("LongMethod")
private fun StJudeCard(
    state: StJudeTileState,
) {
    Card(
        border = WITH_BORDER,
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(DomSize.XSmall),
        colors = CardDefaults.cardColors(containerColor = DomColor.White),
        elevation = DomElevation.card,
    ) {
        // The Context is read here, during composition, because composition locals cannot be read
        // from inside the click callback. The lambda below captures this value instead.
        val context = LocalContext.current

        // IntrinsicSize.Min sets the Row's height from its children's minimum intrinsic heights.
        // The text column's fillMaxSize and the image Box then stretch to that shared height
        // rather than to the full available height.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            // fillMaxSize fills this column's half of the width and the Row's intrinsic height.
            // That gives the inner Spacer extra vertical room to absorb.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(ST_JUDE_TILE_WEIGHT)
                    .padding(DomSize.Regular),
            ) {
                // Title
                Text(
                    text = state.title,
                    modifier = Modifier.padding(top = DomSize.Small),
                    color = DomColor.StJudeTilePrimaryTextColor,
                    style = DomTextStyle.StJudeSansSubHead1,
                )

                // St. Jude logo
                DOMAsyncImage(
                    modifier = Modifier.padding(top = DomSize.Small),
                    data =
                        DOMAsyncImageData(
                            imagePath = state.logoImageUrl,
                            imageParams =
                                DOMAsyncImageParams(
                                    "",
                                    section = DOMAsyncImageEnum.CUSTOM_PARAMS,
                                ),
                        ),
                )

                // Promotional message
                Text(
                    text = state.description,
                    modifier =
                        Modifier.padding(top = DomSize.Small),
                    color = DomColor.StJudeTilePrimaryTextColor,
                    style = DomTextStyle.StJudeSansBody,
                )

                // The weighted Spacer takes all vertical space left after the title, logo and
                // description. It pushes the button to the bottom of the column, level with the
                // bottom of the image half. Without it, the button would follow directly after the
                // description.
                Spacer(modifier = Modifier.weight(ST_JUDE_TILE_WEIGHT))

                // Call to Action Button
                RoundedButton(
                    states =
                        RoundedButtonStates(
                            title = state.ctaLabel,
                            style = DomTextStyle.LabelLabel2,
                            contentColor = DomColor.StJudeTilePrimaryTextColor,
                            containerColor = DomColor.StJudeProgressBarGradientStart,
                            borderColor = DomColor.StJudeProgressBarGradientStart,
                            borderSize = DomSize.Minimal,
                        ),
                    state =
                        RoundedButtonActionState(
                            onClick = {
                                val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(state.ctaUrl) }
                                context.startActivity(intent)
                            },
                        ),
                    modifier =
                        Modifier
                            .padding(top = DomSize.Medium),
                )
            }
            // Merging descendants makes screen readers announce the image half as one node. That
            // node uses the caption's markdown text as its description, and the caption itself is
            // hidden from accessibility below, so the text is not read twice.
            Box(
                modifier = Modifier
                    .weight(ST_JUDE_TILE_WEIGHT)
                    .semantics(mergeDescendants = true) {
                        // The same componentImageDescriptionMd string feeds this node's
                        // description, the image's contentDescription and the visible caption, so
                        // changing it changes all three.
                        contentDescription = state.componentImageDescriptionMd
                    },
                contentAlignment = Alignment.BottomEnd,
            ) {
                // Main promotional image
                DOMAsyncImage(
                    modifier =
                        Modifier
                            .fillMaxSize(),
                    data =
                        DOMAsyncImageData(
                            imagePath = state.stJudeImagePath,
                            contentDescription = state.componentImageDescriptionMd,
                            imageParams =
                                DOMAsyncImageParams(
                                    "",
                                    section = DOMAsyncImageEnum.CUSTOM_PARAMS,
                                ),
                        ),
                )

                // The outer Box aligns its children to BottomEnd, so this padded wrapper, and the
                // caption inside it, sits in the image's bottom-right corner. The TopStart
                // alignment only positions the caption within this wrapper.
                Box(
                    modifier = Modifier
                        .padding(
                            horizontal = DomSize.Regular,
                            vertical = DomSize.Regular,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Image caption; hidden from accessibility since the image box already describes it
                    DOMMarkdown(
                        modifier =
                            Modifier
                                .background(
                                    DomColor.RegularCoolGray1100.opacity72(),
                                    shape = RoundedCornerShape(DomSize.Tiny),
                                ).padding(
                                    horizontal = DomSize.XSmall,
                                    vertical = DomSize.XSmall,
                                ).semantics { hideFromAccessibility() },
                        data =
                            DOMMarkdownData(
                                style =
                                    DomTextStyle.LabelLabel5.copy(
                                        fontSize = HEADER_IMAGE_DESCRIPTION_BOLD_FONT_SIZE,
                                    ),
                                text = state.componentImageDescriptionMd,
                                spanColor = DomColor.White,
                                textColor = DomColor.CoolGray100,
                                maxLines = 6,
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Wraps the tracker component only to add its top padding. That padding combines with the Column's
 * negative spacing to set the final gap below the card.
 */
@Composable
private fun DonationTracker(
    data: StJudeDonationTrackerData,
) {
    // Donation Tracker Component
    StJudeDonationTracker(
        modifier = Modifier.padding(top = DomSize.Medium),
        data = data,
    )
}

/**
 * One weight is shared by the text column, the Spacer and the image Box. Changing it for only the
 * column or only the Box would change the 50/50 width split.
 */
private const val ST_JUDE_TILE_WEIGHT: Float = 1f

/**
 * Overrides only the font size of LabelLabel5 for the image caption. The style's other attributes
 * are kept by copy.
 */
private val HEADER_IMAGE_DESCRIPTION_BOLD_FONT_SIZE = 16.sp

/**
 * The negative spacing lets the tracker overlap the card's lower area by 10dp. It only applies
 * between the Column's two children.
 */
private val ST_JUDE_TILE_SPACING = (-10).dp

/**
 * Border built once at file level and reused by every card, rather than being created on each
 * recomposition.
 */
private val WITH_BORDER = BorderStroke(DomSize.Minimal, DomColor.UiBackgroundBorder)

/**
 * Sample state with every field filled, including tracker data, so the card and the tracker render
 * together.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun StJudeTileDonatePreview() {
    // The two-line caption with a bold name shows how the markdown caption wraps within its
    // six-line limit.
    StJudeTile(
        state =
            StJudeTileState(
                title = "Give a gift that could last a lifetime",
                description = "Join Domino's in supporting St. Jude Children's Research Hospital®",
                ctaLabel = "DONATE NOW",
                ctaUrl = "https://www.stjude.org/donate",
                logoImageUrl = "/cms/assets/f5f0f552-8683-4d92-b0c7-f2bdefa57c38",
                stJudeImagePath = "",
                componentImageDescriptionMd = "St. Jude patient \n" +
                    "**Maya** with her mom",
                stJudeDonationTrackerData =
                    StJudeDonationTrackerData(
                        title = "St. Jude Donation Tracker",
                        percentageRaised = 75,
                        goalStatusMd = "**We're 75% to our goal of $10 million**",
                        footerMd = "2025 St. Jude *Thanks and Giving®* Campaign",
                    ),
            ),
    )
}

/**
 * Same tracker data as the first preview, but with a different title, button label and one-line
 * caption, to show the tile in its follow-up wording.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun StJudeTileDSignUpPreview() {
    // The shorter caption here shows the caption box sized to a single line in the image's corner.
    StJudeTile(
        state =
            StJudeTileState(
                title = "Thank you for your donation",
                description = "Join Domino's in supporting St. Jude Children's Research Hospital®",
                ctaLabel = "STAY UPDATED",
                ctaUrl = "https://www.stjude.org/donate",
                logoImageUrl = "/cms/assets/f5f0f552-8683-4d92-b0c7-f2bdefa57c38",
                stJudeImagePath = "",
                componentImageDescriptionMd = "St. Jude patient **Leo**",
                stJudeDonationTrackerData =
                    StJudeDonationTrackerData(
                        title = "St. Jude Donation Tracker",
                        percentageRaised = 75,
                        goalStatusMd = "**We're 75% to our goal of $10 million**",
                        footerMd = "2025 St. Jude *Thanks and Giving®* Campaign",
                    ),
            ),
    )
}
