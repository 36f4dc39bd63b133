/*
 * Renders a tappable deal card with an image on the left and, on the right, an optional price line
 * above a description. `data` supplies the content, `state.isLoading` adds a translucent overlay
 * with a spinner, and `actions.onClick` runs when the card is tapped. The card's semantics are
 * replaced with one content description built from the description and price, so accessibility
 * services read the card as a single node. Public test-tag constants name the card, the loading
 * overlay and the description for UI tests.
 */
package com.bralenor.dompiecraftdsm.components.localDealCard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * A card that represents a local deal in the form of an image, a description and a price.
 *
 * Usage:
 * ```
 * AppTheme {
 *
 *     LocalDealCard(
 *         data = LocalDealCardData(
 *             description = "1-Medium 3-Topping Pizza",
 *             price = "$6.99",
 *             image = "https://cdn.example/images/promo/deal.png"
 *         ),
 *         state = LocalDealCardState(isLoading = false),
 *         actions = LocalDealCardActions()
 *     )
 * }
 * ```
 *
 * @param data the [LocalDealCardData] data class with the description, price and image
 * @param state the [LocalDealCardState] data class with the state of the card, if the card is in loading state or not
 * @param actions the [LocalDealCardActions] data class with the actions of the card, the on click of the card
 */
@Composable
fun LocalDealCard(
    modifier: Modifier = Modifier,
    data: LocalDealCardData,
    state: LocalDealCardState = LocalDealCardState(),
    actions: LocalDealCardActions = LocalDealCardActions(),
) {
    // The caller's modifier comes first, so its size or padding wraps the full-width, clickable
    // card.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = actions.onClick)
            .testTag(LOCAL_DEAL_CARD)
            .clearAndSetSemantics {
                // For description "1-Medium 3-Topping Pizza" and price "$6.99" this reads
                // "1-Medium 3-Topping Pizza. $6.99". A null price leaves "1-Medium 3-Topping
                // Pizza. " with a trailing period and space. Only null is replaced here, so a
                // blank price is kept in the announcement even though the visible price line is
                // dropped.
                contentDescription = "${data.description}. ${data.price ?: ""}"
            },
        shape = CARD_SHAPE,
        colors = CardDefaults.cardColors(DomColor.regularSecondaryBackground),
        elevation = DomElevation.noElevation
    ) {
        // The outer Box holds the loading overlay and the content row in the same area.
        Box {
            // When not loading, nothing is composed here and only the row is shown.
            if (state.isLoading) {
                // `matchParentSize` sizes the overlay from the Box, whose size the row sets, so
                // the overlay never makes the card larger.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag(LOCAL_DEAL_CARD_LOADING_TAG)
                        .background(DomColor.coolGray200Transparency95)
                        .matchParentSize()
                ) {
                    // The spinner is confined to a fixed `DomSize.xLarge` square centred in the
                    // overlay.
                    Box(
                        modifier = Modifier
                            .size(DomSize.xLarge)
                            .align(Alignment.Center)
                    ) {
                        // The bar uses its default state.
                        CircularProgressBar(CircularProgressBarState())
                    }
                }
            }
            // Small inner padding keeps the image and text off the card's rounded edge.
            Row(
                modifier = Modifier
                    .padding(DomSize.xSmall)
                    .fillMaxWidth()
            ) {
                // The image is a fixed 100 dp square with 4 dp rounded corners, and its params tag
                // the load as a deals-section tile.
                DOMAsyncImage(
                    modifier = Modifier
                        .size(IMAGE_SIZE)
                        .clip(RoundedCornerShape(IMAGE_RADIUS))
                        .testTag("imageTag"),
                    data = DOMAsyncImageData(
                        imagePath = data.image,
                        contentDescription = data.imageContentDescription,
                        imageParams = DOMAsyncImageParams(
                            tileType = "Deals List Local Deal",
                            section = DOMAsyncImageEnum.DEALS
                        )
                    ),
                )
                // Start padding separates the text column from the image, and top arrangement
                // keeps the text aligned with the image's top edge.
                Column(
                    modifier = Modifier
                        .padding(start = DomSize.regular),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The price line (in the shared price slot) is left out entirely when the price
                    // is null or blank, so the description moves up to the top of the column.
                    data.price.TakeIfNotNullOrBlank(ComposableSingletons.priceContent)

                    // The description always renders, even when the price line is omitted.
                    Text(
                        text = data.description,
                        modifier = Modifier.testTag(DEAL_CARD_DESCRIPTION_TEST_TAG),
                        color = DomColor.text300,
                        style = DomTextStyle.bodyBody1Bold,
                    )
                }
            }
        }
    }

}


/**
 * Preview only, excluded from coverage reports.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun LocalDealCardPreview() {
    // It uses the same sample values as the usage example, with loading off and the default no-op
    // actions.
    LocalDealCard(
        data = LocalDealCardData(
            description = "1-Medium 3-Topping Pizza",
            price = "$6.99",
            image = "https://cdn.example/images/promo/deal.png"
        ),
        state = LocalDealCardState(isLoading = false),
        actions = LocalDealCardActions()
    )
}

/**
 * This tag is set on the description Text so tests can find it.
 */
const val DEAL_CARD_DESCRIPTION_TEST_TAG = "DEAL_CARD_DESCRIPTION_TEST_TAG"

/**
 * This tag is set on the Card node that holds the merged content description.
 */
const val LOCAL_DEAL_CARD = "LOCAL_DEAL_CARD"

/**
 * This node only exists while `state.isLoading` is true, so tests can check for it to confirm
 * loading.
 */
const val LOCAL_DEAL_CARD_LOADING_TAG = "LOCAL_DEAL_CARD_LOADING_TAG"

/**
 * Image width and height.
 */
private val IMAGE_SIZE = 100.dp
/**
 * Corner radius of the card shape.
 */
private val RADIUS = 8.dp
/**
 * The image's corner radius is smaller than the card's, so its corners are less rounded.
 */
private val IMAGE_RADIUS = 4.dp
/**
 * The card shape is built once, not on each recomposition.
 */
private val CARD_SHAPE = RoundedCornerShape(
    RADIUS
)
