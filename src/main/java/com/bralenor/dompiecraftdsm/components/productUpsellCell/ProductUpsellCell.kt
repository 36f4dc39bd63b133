/*
 * ProductUpsellCell builds an outlined card with the product image and an optional tag overlay on
 * the left, and a column on the right holding the title, the price block and an add button. Data
 * flows one way from ProductUpsellCellData into the private helpers. The button's tap flows back
 * out through ProductUpsellCellAction.onClick, carrying the product's code, title and productId.
 * The cell keeps one piece of its own state, a remembered loading flag, which switches the button
 * to its in-progress label and spinner and blocks repeat taps. The price block builds one merged
 * spoken description from CMS strings and hides its visible texts from screen readers.
 */
package com.bralenor.dompiecraftdsm.components.productUpsellCell

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonTextCapitalization
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag that AddTag puts on the tag overlay. It is public, so tests outside this file can look
 * up the node, which exists only when the data carries a tag.
 */
const val PRODUCT_TAG_TAG = "ProductUpsellCellTag"

private val CARD_SHAPE = RoundedCornerShape(
    DomSize.small
)
/**
 * Both the outer card and the image card in ProductImage use this border color and width, so the
 * two outlines match.
 */
private val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder
private val CARD_BORDER_SIZE = DomSize.minimal
/**
 * Fixed square size of the image card. The image inside fills it through fillMaxSize.
 */
private val IMAGE_SIZE = DomSize.mega7
private val IMAGE_SHAPE = RoundedCornerShape(
    DomSize.xSmall
)
/**
 * Fixed height of the add button. ProductUpsellCell applies it through the modifier it passes to
 * CTA.
 */
private val CTA_HEIGHT = DomSize.xXLarge
/**
 * Stroke and size of the spinner that CTA shows while isLoading is true.
 */
private val CIRCULAR_PROGRESS_STROKE_SIZE = DomSize.xTiny
private val CIRCULAR_PROGRESS_SIZE = DomSize.xLarge

/**
 * Sample values used only by the preview functions below. The big and small titles exercise how
 * the weighted title text wraps beside the price.
 */
private const val PRODUCT_UPSELL_DATA_CODE = "code"
private const val PRODUCT_UPSELL_DATA_TITLE = "Parmesan Bread Bites"
private const val PRODUCT_UPSELL_DATA_BIG_TITLE = "Parmesan Bread Bites bites bites bites bites"
private const val PRODUCT_UPSELL_DATA_SMALL_TITLE = "Bread Bites"
private const val PRODUCT_UPSELL_CELL_DATA_PRICE = "$5.99"
private const val PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE = "$2.99"
private const val PRODUCT_UPSELL_CELL_DATA_CALLOUT = "Add to Cart"
private const val PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS = "Adding to Cart"

/**
 *  Renders the product upsell cell
 *
 *  @param modifier The [Modifier] for the rendered product upsell cell.
 *  @param data The [ProductUpsellCellData] to be displayed in the UI.
 *  @param state The [ProductUpsellCellState] to handle the functionality of the product upsell cell.
 *  @param action The [ProductUpsellCellAction] to handle the interactions made by the user
 */
@Composable
fun ProductUpsellCell(
    modifier: Modifier = Modifier,
    data: ProductUpsellCellData,
    state: ProductUpsellCellState,
    action: ProductUpsellCellAction,
) {
    // This flag is remembered for each cell in the composition, so it survives recomposition. It
    // is only ever set to true in this file. After the first accepted tap, the button keeps its
    // in-progress label and spinner, and the guard in onClick drops any later taps while this cell
    // stays composed.
    var isLoading by remember { mutableStateOf(false) }

    // The caller's modifier comes first and fillMaxWidth is added after it, so the card fills
    // whatever width the caller's modifier leaves it.
    OutlinedCard(
        modifier = modifier.fillMaxWidth(),
        shape = CARD_SHAPE,
        colors = CardDefaults.outlinedCardColors(
            containerColor = DomColor.regularSecondaryBackground
        ),
        elevation = DomElevation.card,
        border = BorderStroke(
            width = CARD_BORDER_SIZE,
            color = CARD_BORDER_COLOR
        ),
    ) {
        // The image is unweighted and has a fixed size, so the Row measures it first and the
        // column gets the width that remains.
        Row(
            modifier = Modifier
                .padding(DomSize.small)
        ) {
            ImageWithTag(
                data = data
            )
            // SpaceBetween pushes the details to the top and the button to the bottom only when
            // the column is taller than its content.
            Column(
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                ProductDetails(
                    title = data.title,
                    price = data.price,
                    discountPrice = data.discountPrice
                )
                // The start padding matches the title's start padding in ProductDetails, so the
                // button lines up with the title. The top padding separates the button from the
                // price.
                CTA(
                    modifier = Modifier
                        .padding(start = DomSize.small, top = DomSize.large)
                        .height(CTA_HEIGHT),
                    isLoading = isLoading,
                    enabled = state.enabled,
                    title = data.title,
                    callout = data.callout,
                    calloutInProgress = data.calloutInProgress,
                    onClick = {
                        if (!isLoading) {
                            // The flag is set before the callback runs. A second tap delivered
                            // before the next recomposition therefore already finds isLoading true
                            // and is skipped.
                            isLoading = true
                            // Hands code, title and productId to the caller. The cell neither
                            // waits for nor observes a result, so the in-progress look stays
                            // whatever the callback does.
                            action.onClick(data.code, data.title, data.productId)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Draws the image inside its own small bordered card of size IMAGE_SIZE. The image's background
 * matches the card's container color, so any area the image does not cover shows that same color.
 */
@Composable
private fun ProductImage(
    imagePath: String,
    params: DOMAsyncImageParams
) {
    OutlinedCard(
        modifier = Modifier
            .size(IMAGE_SIZE),
        shape = IMAGE_SHAPE,
        colors = CardDefaults.outlinedCardColors(
            containerColor = DomColor.regularSecondaryBackground
        ),
        elevation = DomElevation.card,
        border = BorderStroke(CARD_BORDER_SIZE, CARD_BORDER_COLOR),
    ) {
        DOMAsyncImage(
            modifier = Modifier
                .fillMaxSize()
                .background(DomColor.regularSecondaryBackground),
            data = DOMAsyncImageData(
                imageParams = params,
                imagePath = imagePath
            )
        )
    }
}

/**
 * In a Box, later children draw above earlier ones. AddTag must therefore stay after ProductImage
 * for the tag to overlay the image.
 */
@Composable
private fun ImageWithTag(
    data: ProductUpsellCellData,
) {
    Box {
        ProductImage(
            imagePath = data.imagePath,
            params =  data.imageParams
        )
        AddTag(data)
    }
}

@Composable
private fun AddTag(
    data: ProductUpsellCellData
) {
    // Nothing is drawn when tag is null. Otherwise the tag sits at the Box's default top-start
    // corner, inset by small padding.
    data.tag?.let {
        Tag(
            modifier = Modifier.padding(DomSize.small).testTag(PRODUCT_TAG_TAG),
            data = it
        )
    }
}

/**
 * Puts the title and the price block on one row, pushed to opposite ends.
 */
@Composable
private fun ProductDetails(
    title: String,
    price: String,
    discountPrice: String?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) makes the Row measure this text after UpsellPrice and gives it only the width
        // that is left. A long title, as in the big-title preview, wraps onto more lines while the
        // price keeps its natural width.
        Text(
            text = title,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
            modifier = Modifier
                .padding(
                    start = DomSize.small
                )
                .weight(1f)
        )
        UpsellPrice(price, discountPrice)
    }
}

/**
 * Builds the button's look from isLoading. When idle it shows callout with the plus icon. While
 * loading it shows calloutInProgress with a white spinner and no icon.
 */
@Composable
private fun CTA(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    enabled: Boolean,
    title: String,
    callout: String,
    calloutInProgress: String,
    onClick: () -> Unit
) {
    // The disabled colors passed here equal the enabled ones, so state.enabled does not change the
    // button's colors. The product title goes to onClickLabel.
    RoundedButton(
        states = RoundedButtonStates(
            containerColor = DomColor.red,
            disabledContainerColor = DomColor.red,
            contentColor = DomColor.white,
            disabledContentColor = DomColor.white,
            style = DomTextStyle.bodyBody2Bold,
            title = if (isLoading) calloutInProgress else callout,
            enabled = enabled,
            onClickLabel = title,
            buttonIcon = if (isLoading) null else R.drawable.dom_plus,
            circularProgressBarIsActive = if (isLoading) {
                // A non-null state turns the spinner on. Null while idle turns it off, in step
                // with the icon being removed.
                CircularProgressBarState(
                    progressColor = DomColor.white,
                    stroke = CIRCULAR_PROGRESS_STROKE_SIZE,
                    size = Modifier
                        .size(CIRCULAR_PROGRESS_SIZE)
                )
            } else null,
            textCapitalization = RoundedButtonTextCapitalization.None
        ),
        state = RoundedButtonActionState(
            onClick = onClick
        ),
        modifier = modifier
    )
}

/**
 * Shows either one price or the original price above the discount price, and gives the whole block
 * one spoken description.
 */
@Composable
private fun UpsellPrice(
    price: String,
    discountPrice: String?
) {
    // CMS label that starts the spoken description.
    val priceString = cmsString(DOMCMSEnumKeys.PRICE)
    // A null or blank discount falls back to the plain price. Otherwise PRICE_WAS_NOW is filled
    // with price and then discountPrice, for example $5.99 and $2.99 in the regular preview.
    val selectedPrice = if (!discountPrice.isNullOrBlank()) {
        cmsString(DOMCMSEnumKeys.PRICE_WAS_NOW, price, discountPrice)
    } else price

    // mergeDescendants together with contentDescription makes screen readers treat the column as
    // one node that reads the PRICE label, a colon, then selectedPrice. The child Texts hide
    // themselves, so their raw values are not read a second time.
    Column(
        modifier = Modifier
            .padding(start = DomSize.regular)
            .semantics(mergeDescendants = true) {
                contentDescription = "$priceString: $selectedPrice"
            }
    ) {
        // This check is for null only, while selectedPrice also checks for blank. A blank but
        // non-null discount still draws two lines, but the description then reads only the plain
        // price.
        if (discountPrice != null) {
            // Original price, centered, in the labelLabel5 style with text100 color.
            Text(
                text = price,
                style = DomTextStyle.labelLabel5,
                color = DomColor.text100,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .semantics {
                        hideFromAccessibility()
                    }
            )
            // Discounted price in red bold body text, below the original.
            Text(
                text = discountPrice,
                style = DomTextStyle.bodyBody2Bold,
                color = DomColor.red,
                modifier = Modifier
                    .semantics {
                        hideFromAccessibility()
                    }
            )
        } else {
            // Without a discount, the single price uses the same bold style as a discount price
            // but with the text300 color.
            Text(
                text = price,
                style = DomTextStyle.bodyBody2Bold,
                color = DomColor.text300,
                modifier = Modifier
                    .semantics {
                        hideFromAccessibility()
                    }
            )
        }
    }
}

/**
 * Every preview below builds the same cell with different data, an enabled state and an action
 * that does nothing. A tap in a preview only switches the button to its in-progress look.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProductUpsellCellRegularPreview() {
    // Regular case: a discount and no tag, so the price block shows both prices.
    val data = ProductUpsellCellData(
        code = PRODUCT_UPSELL_DATA_CODE,
        title = PRODUCT_UPSELL_DATA_TITLE,
        price = PRODUCT_UPSELL_CELL_DATA_PRICE,
        discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
        imagePath = "",
        imageParams = DOMAsyncImageParams("", "", DOMAsyncImageEnum.CATEGORY),
        callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT,
        calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS
    )
    val state = ProductUpsellCellState(
        enabled = true
    )
    val action = ProductUpsellCellAction(onClick = { _, _, _ -> })
    Box(
        modifier = Modifier.padding(DomSize.medium)
    ) {
        ProductUpsellCell(
            data = data,
            state = state,
            action = action
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProductUpsellCellWithoutDiscountPreview() {
    // discountPrice is null here, so UpsellPrice takes the single-price branch and the description
    // reads the plain price.
    val data = ProductUpsellCellData(
        code = PRODUCT_UPSELL_DATA_CODE,
        title = PRODUCT_UPSELL_DATA_TITLE,
        price = PRODUCT_UPSELL_CELL_DATA_PRICE,
        discountPrice = null,
        imagePath = "",
        imageParams = DOMAsyncImageParams("", "", DOMAsyncImageEnum.CATEGORY),
        callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT,
        calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS
    )
    val state = ProductUpsellCellState(
        enabled = true
    )
    val action = ProductUpsellCellAction(onClick = { _, _, _ -> })
    Box(
        modifier = Modifier.padding(DomSize.medium)
    ) {
        ProductUpsellCell(
            data = data,
            state = state,
            action = action
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProductUpsellCellRegularWithTagPreview() {
    // The only preview with a tag, and so the only one where AddTag draws the overlay carrying
    // PRODUCT_TAG_TAG.
    val data = ProductUpsellCellData(
        code = PRODUCT_UPSELL_DATA_CODE,
        title = PRODUCT_UPSELL_DATA_TITLE,
        price = PRODUCT_UPSELL_CELL_DATA_PRICE,
        discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
        imagePath = "",
        imageParams = DOMAsyncImageParams("", "", DOMAsyncImageEnum.CATEGORY),
        callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT,
        calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS,
        tag = TagDataUI(
            text = "New",
            style = TagStyleUI.StyleARed
        )
    )
    val state = ProductUpsellCellState(
        enabled = true
    )
    val action = ProductUpsellCellAction(onClick = { _, _, _ -> })
    Box(
        modifier = Modifier.padding(DomSize.medium)
    ) {
        ProductUpsellCell(
            data = data,
            state = state,
            action = action
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProductUpsellCellBigTitlePreview() {
    // The long title shows the weighted title wrapping beside a price block that keeps its width.
    val data = ProductUpsellCellData(
        code = PRODUCT_UPSELL_DATA_CODE,
        title = PRODUCT_UPSELL_DATA_BIG_TITLE,
        price = PRODUCT_UPSELL_CELL_DATA_PRICE,
        discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
        imagePath = "",
        imageParams = DOMAsyncImageParams("", "", DOMAsyncImageEnum.CATEGORY),
        callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT,
        calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS
    )
    val state = ProductUpsellCellState(
        enabled = true
    )
    val action = ProductUpsellCellAction(onClick = { _, _, _ -> })
    Box(
        modifier = Modifier.padding(DomSize.medium)
    ) {
        ProductUpsellCell(
            data = data,
            state = state,
            action = action
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProductUpsellCellSmallTitlePreview() {
    // The short title is the counterpart to the long-title preview, for a title that needs little
    // of its weighted width.
    val data = ProductUpsellCellData(
        code = PRODUCT_UPSELL_DATA_CODE,
        title = PRODUCT_UPSELL_DATA_SMALL_TITLE,
        price = PRODUCT_UPSELL_CELL_DATA_PRICE,
        discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
        imagePath = "",
        imageParams = DOMAsyncImageParams("", "", DOMAsyncImageEnum.CATEGORY),
        callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT,
        calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS
    )
    val state = ProductUpsellCellState(
        enabled = true
    )
    val action = ProductUpsellCellAction(onClick = { _, _, _ -> })
    Box(
        modifier = Modifier.padding(DomSize.medium)
    ) {
        ProductUpsellCell(
            data = data,
            state = state,
            action = action
        )
    }
}
