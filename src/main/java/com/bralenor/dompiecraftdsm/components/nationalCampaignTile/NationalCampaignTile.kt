/*
 * Renders a promotional campaign card. Its text comes from a NationalCampaignTileData, and its
 * button click goes to a NationalCampaignTileAction. NationalCampaignTile stacks up to four parts
 * inside a rounded Card. The ribbon, title and description come from private draw helpers, and the
 * call-to-action button is built inline. Each part is gated by TakeIfNotNullOrBlank on its own
 * field, so each one appears or not independently of the others. Public tag constants let UI tests
 * find each part.
 */
package com.bralenor.dompiecraftdsm.components.nationalCampaignTile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The Card background is regularSecondaryBackground at 80% opacity. The Column stacks the parts in
 * a fixed order: ribbon, title, description, button.
 */
@Composable
fun NationalCampaignTile(
    modifier: Modifier = Modifier,
    data: NationalCampaignTileData,
    action: NationalCampaignTileAction,
) = Card(
    modifier = modifier,
    shape = RoundedCornerShape(DomSize.large),
    colors =
        CardDefaults.cardColors(
            containerColor = DomColor.regularSecondaryBackground.copy(alpha = 0.8f),
        ),
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.large, vertical = DomSize.regular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // TakeIfNotNullOrBlank is called on a nullable String, and its block hands a non-null
        // String to the draw helpers, whose parameters require one.
        data.ribbon.TakeIfNotNullOrBlank {
            drawRibbon(it)
        }

        data.title.TakeIfNotNullOrBlank {
            drawTitle(it)
        }

        data.description.TakeIfNotNullOrBlank {
            drawDescription(it)
        }

        // The button is drawn only when buttonText passes the check. A NationalCampaignTileAction
        // is still required even when no button appears.
        data.buttonText.TakeIfNotNullOrBlank {
            // With propagateMinConstraints = false, the Box does not force its minimum size onto
            // the button, so the fixed 120 dp by 40 dp size set below stays in effect.
            Box(
                modifier = Modifier.padding(top = DomSize.xSmall),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false,
            ) {
                // action.onClick is passed through unchanged. The button's test tag uses the
                // public CTA constant.
                RoundedButton(
                    states =
                        RoundedButtonStates(
                            title = it,
                            style = DomTextStyle.labelLabel4,
                            widthButton = NATIONAL_CAMPAIGN_TILE_CTA_BUTTON_WIDTH,
                            height = NATIONAL_CAMPAIGN_TILE_CTA_BUTTON_HEIGHT,
                            contentColor = DomColor.white,
                            containerColor = DomColor.red,
                        ),
                    state =
                        RoundedButtonActionState(
                            onClick = action.onClick,
                        ),
                    modifier = Modifier.testTag(NATIONAL_CAMPAIGN_TILE_CTA_BUTTON_TAG),
                )
            }
        }
    }
}

/**
 * This preview is excluded from the coverage report, and so is its no-op click lambda.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun NationalCampaignTilePreview() {
    NationalCampaignTile(
        data =
            NationalCampaignTileData(
                ribbon = "THIS WEEK ONLINE ONLY 8/14 - 8/20",
                title = "50% OFF ALL MENU PRICED PIZZAS",
                description =
                    "Select this online only offer. Min. purchase required for delivery. " +
                        "Prices, participation, delivery area and charges may vary. " +
                        "Offer applies to the pizza portion of your order only.",
                buttonText = "Order Now",
            ),
        action =
            NationalCampaignTileAction(
                onClick = @ExcludeFromJacocoGeneratedReport {},
            ),
    )
}

/**
 * drawRibbon, drawTitle and drawDescription repeat these strings as literals rather than
 * referencing the constants. If a value here changes, the matching literal must change too, or
 * tests using the constant will stop finding that part.
 */
const val NATIONAL_CAMPAIGN_TILE_RIBBON_TAG = "NationalCampaignTileRibbon"
const val NATIONAL_CAMPAIGN_TILE_TITLE_TAG = "NationalCampaignTileTitle"
const val NATIONAL_CAMPAIGN_TILE_DESCRIPTION_TAG = "NationalCampaignTileDescription"
const val NATIONAL_CAMPAIGN_TILE_CTA_BUTTON_TAG = "NationalCampaignTileCTAButton"

/**
 * These fixed button dimensions are passed as widthButton and height to RoundedButtonStates.
 */
private val NATIONAL_CAMPAIGN_TILE_CTA_BUTTON_WIDTH = 120.dp
private val NATIONAL_CAMPAIGN_TILE_CTA_BUTTON_HEIGHT = 40.dp

@Composable
private fun drawRibbon(text: String) {
    // The clip is applied before the background, so the blue fill is painted only inside
    // NationalCampaignTileRibbonShape. Swapping the order would paint a plain rectangle behind the
    // shape.
    Box(
        modifier = Modifier
            .clip(NationalCampaignTileRibbonShape())
            .background(color = DomColor.blue)
    ) {
        // Horizontal padding of xSmall and vertical padding of xTiny keep the text clear of the
        // ribbon's clipped edges.
        Text(
            modifier = Modifier
                .padding(
                    start = DomSize.xSmall,
                    top = DomSize.xTiny,
                    end = DomSize.xSmall,
                    bottom = DomSize.xTiny,
                )
                .testTag(tag = "NationalCampaignTileRibbon"),
            text = text,
            color = DomColor.white,
            style = DomTextStyle.labelLabel3,
        )
    }
}

@Composable
private fun drawTitle(text: String) {
    // The top and bottom padding of xSmall separates the title from the ribbon above and the
    // description below.
    Text(
        text = text,
        modifier = Modifier
            .padding(
                top = DomSize.xSmall,
                bottom = DomSize.xSmall,
            )
            .testTag(tag = "NationalCampaignTileTitle"),
        color = DomColor.red,
        style = DomTextStyle.labelLabel1,
    )
}

@Composable
private fun drawDescription(text: String) {
    // The description has no padding of its own. The gap before the button comes from the top
    // padding on the button's Box.
    Text(
        text = text,
        modifier = Modifier.testTag(tag = "NationalCampaignTileDescription"),
        color = DomColor.text300,
        style = DomTextStyle.labelLabel5,
    )
}
