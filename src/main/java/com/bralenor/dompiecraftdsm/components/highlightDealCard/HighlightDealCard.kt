/*
 * Renders a tappable deal card that holds a rounded image, a description row with an optional
 * price, and an add button, all inside one Material3 card. HighlightDealCard reads everything from
 * HighlightDealCardData and forwards taps to HighlightDealCardActions: a tap on the whole card
 * calls onCardClicked, and the button calls onAddDealClicked. The deal type sets both the image
 * height and the tile type label given to the image loader, through the shared
 * isNineNinetyNineOffer check. The isAdding flag drives the button's loading state and switches
 * its text between two CMS strings, which the previews set in DOMCMSStrings before composing the
 * card.
 */
package com.bralenor.dompiecraftdsm.components.highlightDealCard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.LocalDealPrice
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTA
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAAction
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTALabelData
import com.bralenor.dompiecraftdsm.components.deals.DealTileType
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These public tags let UI tests find the card's description text and its image. The image tag is
 * built from HIGHLIGHT_DEAL_CARD, giving "HIGHLIGHT_DEAL_CARD_IMAGE".
 */
const val HIGHLIGHT_DEAL_CARD = "HIGHLIGHT_DEAL_CARD"
const val HIGHLIGHT_DEAL_CARD_DESCRIPTION_TEST_TAG = "HIGHLIGHT_DEAL_CARD_DESCRIPTION_TEST_TAG"
const val HIGHLIGHT_DEAL_CARD_IMAGE_TEST_TAG = "${HIGHLIGHT_DEAL_CARD}_IMAGE"
/**
 * Image heights in dp, chosen by setHeight: 320 for the nine-ninety-nine offer deal type and 267
 * for every other type.
 */
private const val IMAGE_HEIGHT = 267.0f
private const val NINE_NINETY_NINE_OFFER_IMAGE_HEIGHT = 320.0f
private val RADIUS = DomSize.xSmall
private val BUTTON_HEIGHT = DomSize.xXLarge
/**
 * The card and the clipped image share this one shape, so both use the same DomSize.xSmall corner
 * radius.
 */
private val CARD_SHAPE = RoundedCornerShape(RADIUS)

@Composable
fun HighlightDealCard(
    modifier: Modifier = Modifier,
    data: HighlightDealCardData,
    actions: HighlightDealCardActions
) {
    // Accessible label for the add button: "<add deal> <description>"
    val addDealLabel = cmsString(DOMCMSEnumKeys.ADD_DEAL) + " " + data.description
    // Modifier order matters here: fillMaxWidth comes first, then the click handler with a button
    // role, then clearAndSetSemantics. That last step replaces the semantics of the card and
    // everything inside it with the single description set below, so accessibility services treat
    // the card as one element.
    Card(
        modifier = modifier
            .fillMaxWidth(1f)
            .clickable(role = Role.Button, onClick = actions.onCardClicked)
            .clearAndSetSemantics {
                applyDescriptionSemantics(data)
            },
        shape = CARD_SHAPE,
        colors = CardDefaults.cardColors(
            containerColor = DomColor.regularSecondaryBackground
        ),
        elevation = DomElevation.noElevation
    ) {
        Column(
            modifier = Modifier.padding(DomSize.xSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DOMAsyncImage(
                modifier = Modifier
                    .clip(CARD_SHAPE)
                    .setHeight(data)
                    .testTag(HIGHLIGHT_DEAL_CARD_IMAGE_TEST_TAG),
                data = DOMAsyncImageData(
                    imagePath = data.image,
                    contentDescription = data.imageContentDescription,
                    imageParams = getImageParams(data)
                )
            )
            Row(
                modifier = Modifier.padding(DomSize.small, DomSize.medium, DomSize.small, 0.dp)
            ) {
                // weight(1f, true) gives the description all the width left over after the spacer
                // and the price. Long text then wraps instead of pushing the price off the row.
                Text(
                    text = data.description,
                    modifier = Modifier
                        .weight(1f, true)
                        .testTag(HIGHLIGHT_DEAL_CARD_DESCRIPTION_TEST_TAG),
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1Bold
                )
                Spacer(Modifier.width(DomSize.xXLarge))
                // When the price is null, the row holds only the text and the spacer.
                data.price?.let {
                    LocalDealPrice(it)
                }
            }
            // The same CMS text is passed both as the visible action string and inside the label
            // data. isAdding both shows the loading state and selects that text.
            AddButtonCTA(
                modifier = Modifier.padding(DomSize.small, DomSize.medium, DomSize.small, 0.dp),
                isLoading = data.isAdding,
                actionString = getButtonText(data.isAdding),
                action = AddButtonCTAAction { actions.onAddDealClicked() },
                data = AddButtonCTALabelData(addDealLabel, getButtonText(data.isAdding)),
                height = BUTTON_HEIGHT
            )
        }
    }
}

private fun SemanticsPropertyReceiver.applyDescriptionSemantics(
    data: HighlightDealCardData
) {
    // Example: description "2 Large Pizzas" with price "$11.99" gives "2 Large Pizzas. $11.99". A
    // null price gives "2 Large Pizzas. " with the trailing separator kept.
    contentDescription = data.description + ". " + (data.price ?: "")
}

@Composable
private fun getButtonText(isAdding: Boolean): String {
    return if (isAdding) cmsString(DOMCMSEnumKeys.ADDING_DEAL)
    else cmsString(DOMCMSEnumKeys.ADD_DEAL)
}

private fun getImageParams(
    data: HighlightDealCardData
): DOMAsyncImageParams {
    // The tile type string uses the same deal-type check as the image height, so the label sent to
    // the image loader always matches the chosen size.
    return DOMAsyncImageParams(
        tileType = if (data.isNineNinetyNineOffer()) {
            "Deals List Highlight Local 9.99 Offer"
        } else {
            "Deals List Highlight Local Deal"
        },
        section = DOMAsyncImageEnum.DEALS
    )
}

@ExcludeFromJacocoGeneratedReport
private fun HighlightDealCardData.isNineNinetyNineOffer(): Boolean = this.dealType == DealTileType.NINE_NINETY_NINE_OFFER

private fun Modifier.setHeight(
    data: HighlightDealCardData
): Modifier {
    val height = if (data.isNineNinetyNineOffer()) NINE_NINETY_NINE_OFFER_IMAGE_HEIGHT else IMAGE_HEIGHT
    // The float becomes dp only after the choice is made. For example, a nine-ninety-nine offer
    // gives height(320.dp).
    return this.height(height.dp)
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun HighlightDealCardPreview() {
    // Sets both CMS keys that HighlightDealCard reads through cmsString, so the button text and
    // the accessible label show readable words in the preview.
    DOMCMSStrings.set(DOMCMSEnumKeys.ADD_DEAL, "Add Deal")
    DOMCMSStrings.set(DOMCMSEnumKeys.ADDING_DEAL, "Adding Deal")
    HighlightDealCard(
        data = HighlightDealCardData(
            description = "2 Large 1-Topping Pizzas and an 8 Piece Parmesan Bread Bites",
            image = "https://cdn.example/wam/prod/market/BR/_pt/images/promo/7200413a-49ee-488e-ae14-531a1573cef5.png",
            price = "$11.99"
        ),
        actions = HighlightDealCardActions()
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun HighlightDealCardIsAddingPreview() {
    // Uses the same data as the first preview but with isAdding set to true, so the button shows
    // its loading state and the adding text.
    DOMCMSStrings.set(DOMCMSEnumKeys.ADD_DEAL, "Add Deal")
    DOMCMSStrings.set(DOMCMSEnumKeys.ADDING_DEAL, "Adding Deal")
    HighlightDealCard(
        data = HighlightDealCardData(
            description = "2 Large 1-Topping Pizzas and an 8 Piece Parmesan Bread Bites",
            image = "https://cdn.example/wam/prod/market/BR/_pt/images/promo/7200413a-49ee-488e-ae14-531a1573cef5.png",
            price = "$11.99",
            isAdding = true
        ),
        actions = HighlightDealCardActions()
    )
}
