/*
 * Draws one product row of an order summary: a square outlined card holding the product image, and
 * beside it a column of text lines for name, price, special description and one line per addition.
 * The card constants below set the thumbnail's size, corner shape and border. All data comes from
 * a single TrackerSummaryProductItem passed by the caller; price, special description and addition
 * texts fall back to empty strings when null. The preview builds a sample product and feeds it
 * through the same composable.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerSummaryProductItem
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.theme.fontWeight
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Modifier.size uses this for both width and height, so the thumbnail is always an 80 by 80 dp
 * square regardless of the image's own proportions.
 */
val CARD_SIZE = 80.dp
val CARD_SHAPE = RoundedCornerShape(8.dp)
val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder
val CARD_BORDER_SIZE = 1.dp

@Composable
fun SummaryItemV2(
    modifier: Modifier = Modifier,
    product: TrackerSummaryProductItem
) {
    // The quantity prefix appears only for quantities above one, so a single item shows just its
    // name. With quantity 4 the name line reads as "4 x " followed by the name.
    val quantity = if (product.quantity > 1) "${product.quantity} x " else ""

    // Top alignment keeps the thumbnail level with the name line when the text column grows taller
    // than the card, for example with several addition lines.
    Row(
        modifier = modifier.testTag("OrderInfoTraySummaryItem"),
        verticalAlignment = Alignment.Top,
    ) {
        // The card's container color matches the background drawn behind the image, so any area
        // the image leaves uncovered shows the same color as the card.
        OutlinedCard(
            modifier = Modifier.size(CARD_SIZE),
            shape = CARD_SHAPE,
            colors = CardDefaults.outlinedCardColors(containerColor = DomColor.regularSecondaryBackground),
            elevation = DomElevation.card,
            border = BorderStroke(CARD_BORDER_SIZE, CARD_BORDER_COLOR)
        ) {
            // The image fills the whole card; the card's rounded shape and border frame it.
            DOMAsyncImage(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DomColor.regularSecondaryBackground),
                data = DOMAsyncImageData(
                    imagePath = product.image,
                    contentDescription = "Product Order Summary",
                    imageParams = DOMAsyncImageParams(
                        section = DOMAsyncImageEnum.PRODUCT_LIST
                    )
                )
            )
        }

        Spacer(Modifier.width(DomSize.small))

        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "$quantity${product.name}",
                modifier = Modifier
                    .testTag("OrderInfoTraySummaryItemName")
                    .semantics(mergeDescendants = false) {
                        // The spoken description is the bare name without the quantity prefix, and
                        // mergeDescendants = false keeps it from absorbing the sibling texts. A
                        // null name yields an empty description.
                        contentDescription = product.name ?: ""
                    },
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1Bold,
            )
            // Both the shown text and the spoken description come from the same price, so a null
            // price gives an empty line with an empty description.
            Text(
                text = product.price ?: "",
                modifier = Modifier
                    .padding(top = DomSize.tiny)
                    .semantics(mergeDescendants = false) {
                        contentDescription = product.price ?: ""
                    },
                color = DomColor.text300,
                overflow = TextOverflow.Ellipsis,
                style = DomTextStyle.labelLabel3.fontWeight(FontWeight.Bold),
            )
            Spacer(Modifier.height(DomSize.xSmall))
            // Unlike the price line, this text sets no semantics override and no overflow
            // handling, and it uses a fixed 12 sp size on the same label style.
            Text(
                text = product.specialDescription ?: "",
                modifier = Modifier,
                color = DomColor.text300,
                style = DomTextStyle.labelLabel3.fontSize(12.sp).fontWeight(FontWeight.Bold),
            )
            // Each addition is a pair whose second value alone is shown; the first value never
            // appears on screen. A null list adds no lines, and the lines follow the list's order,
            // one Text per pair.
            product.additions?.forEach { addition ->
                Text(
                    text = addition.second ?: "",
                    modifier = Modifier,
                    color = DomColor.text300,
                    style = DomTextStyle.labelLabel3.fontSize(12.sp).fontWeight(FontWeight.Bold),
                )
            }
        }
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
fun SummaryItemV2Preview() {
    // Only the right-hand values such as "Extra cheese" reach the screen; "Left", "Right" and
    // "Whole" are ignored by the row's addition loop.
    val additions = listOf(
        "Left" to "Extra cheese",
        "Right" to "Green peppers",
        "Whole" to "Italian Sausage"
    )
    // Quantity 4 exercises the "4 x" prefix, and the three additions each render as their own
    // line.
    val product = TrackerSummaryProductItem(
        quantity = 4,
        name = "Small (10\\\") Hand Tossed MeatZZa",
        specialDescription = "Square Cut, Well Done",
        additions = additions,
        price = "$13.99"
    )
    // Passing Modifier here is the same as relying on the default parameter value.
    SummaryItemV2(
        modifier = Modifier,
        product = product
    )
}
