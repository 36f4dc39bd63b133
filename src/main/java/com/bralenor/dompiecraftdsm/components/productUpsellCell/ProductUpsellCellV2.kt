/*
 * Draws a fixed-height upsell card with the product image and an optional tag on the left, and the
 * title, an optional variant name, the price and a red rounded add button stacked at the bottom of
 * the right column. ProductUpsellCellV2 is the entry point. It hands parts of
 * ProductUpsellCellData to ImageWithTag, ProductDetails and CTA, and keeps one piece of local
 * state, checked, which drives both the button's look and its click guard. The first tap sets
 * checked and calls action.onClick with the product's code, title and productId; later taps do
 * nothing while that remembered state lives. The preview functions at the end render the card with
 * the sample constants.
 */
package com.bralenor.dompiecraftdsm.components.productUpsellCell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonTextCapitalization
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Corner and height tokens for the outer card. The height is fixed, so the image's fillMaxHeight
 * and the right column's bottom arrangement are both measured against this value rather than
 * against the content.
 */
private val CARD_SHAPE = RoundedCornerShape(DomSize.small)
private val CARD_HEIGHT = DomSize.mega10

/**
 * Stroke width and overall size of the spinner that CTA attaches to the button while it is in its
 * in-progress look.
 */
private val CIRCULAR_PROGRESS_STROKE_SIZE = DomSize.xTiny
private val CIRCULAR_PROGRESS_SIZE = DomSize.xLarge

/**
 * Fraction of the row's width given to the image card through fillMaxWidth in ProductImage; 0.5f
 * means half of the width left after the row's end padding.
 */
private const val IMAGE_SIZE_FRACTION = 0.5f

/**
 * Fixed height of the add button, applied together with the top padding that separates it from the
 * product details.
 */
private val CTA_HEIGHT =DomSize.xXLarge

/**
 * Public, unlike the other constants, so code outside this file can look up the product tag by
 * this test tag.
 */
const val PRODUCT_TAG_TAG_V2 = "ProductUpsellCellTagV2"

/**
 * Sample values read only by the preview functions below. The three titles differ in length (long,
 * normal and short), so each preview shows a different title width inside the fixed card height.
 */
private const val PRODUCT_UPSELL_DATA_BIG_TITLE = "Parmesan Bread Bites bites bites bites bites"
private const val PRODUCT_UPSELL_DATA_TITLE = "Parmesan Bread Bites"
private const val PRODUCT_UPSELL_DATA_SMALL_TITLE = "Bread Bites"
private const val PRODUCT_UPSELL_DATA_CODE = "code"
private const val PRODUCT_UPSELL_CELL_DATA_PRICE = "$5.99"
private const val PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE = "$2.99"
private const val PRODUCT_UPSELL_CELL_DATA_CALLOUT = "Add to Cart"
private const val PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS = "Adding to Cart"

/**
 * Variant name used only by the regular preview, where it appears before the separator and the
 * price.
 */
private const val PRODUCT_UPSELL_CELL_DATA_VARIANT_NAME = "16-piece"

/**
 * Draws nothing when data.tag is null. Otherwise it draws the Tag with small padding; because it
 * sits after the image in ImageWithTag's Box, it lands on top of the image at the Box's default
 * top-start position.
 */
@Composable
private fun AddTag(
    data: ProductUpsellCellData
) {
    data.tag?.let {
        Tag(
            modifier = Modifier
                .padding(DomSize.small)
                .testTag(PRODUCT_TAG_TAG_V2),
            data = it
        )
    }
}

/**
 * Wraps RoundedButton, and here `enabled` carries the cell's checked flag. When true, the button
 * shows calloutInProgress with a white spinner and no icon; when false, it shows callout with the
 * plus icon. onClick is passed through unchanged, so any once-only guard has to live in the
 * caller.
 */
@Composable
private fun CTA(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    loading: Boolean,
    title: String,
    callout: String,
    calloutInProgress: String,
    onClick: () -> Unit
) {
    RoundedButton(
        states = RoundedButtonStates(
            title = if (enabled) calloutInProgress else callout,
            onClickLabel = stringFromCMS(DOMCMSEnumKeys.ACTIVATE),
            textCapitalization = RoundedButtonTextCapitalization.None,
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            style = DomTextStyle.bodyBody2Bold,
            buttonIcon = if (enabled) null else R.drawable.dom_plus,
            circularProgressBarIsActive = if (enabled) CircularProgressBarState(
                progressColor = DomColor.white,
                stroke = CIRCULAR_PROGRESS_STROKE_SIZE,
                size = Modifier.size(CIRCULAR_PROGRESS_SIZE),
            ) else null,
            widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
        ),
        state = RoundedButtonActionState(onClick),
        modifier = modifier
    )
}

/**
 * Box children draw in order, so the image must come first for the tag to appear above it rather
 * than hidden underneath.
 */
@Composable
private fun ImageWithTag(data: ProductUpsellCellData) {
    Box {
        ProductImage(
            imagePath = data.imagePath,
            imageParams = data.imageParams
        )
        AddTag(data = data)
    }
}

/**
 * Lays out the title on its own full-width line, with a row below it holding the optional variant
 * name and separator followed by the price. For example, variantName "16-piece" and price "$5.99"
 * give "16-piece", the separator, then "$5.99"; a null or blank name leaves only the price.
 */
@Composable
private fun ProductDetails(
    title: String,
    price: String,
    discountPrice: String?,
    variantName: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold
        )
        Row {
            // isNullOrBlank treats a whitespace-only name like null. Keeping the separator in the
            // same branch means it never appears on its own in front of the price.
            if (!variantName.isNullOrBlank()) {
                Text(
                    text = variantName,
                    color = DomColor.textPrimary,
                    style = DomTextStyle.labelLabel5.fontSize(
                        DomTextStyle.textUnit14
                    )
                )
                Text(
                    text = "\u2022",
                    modifier = Modifier
                        .padding(
                            horizontal = DomSize.tiny
                        ),
                    color = DomColor.textPrimary,
                    style = DomTextStyle.labelLabel5.fontSize(
                        DomTextStyle.textUnit14
                    )
                )
            }
            UpsellPrice(
                price = price,
                discountPrice = discountPrice
            )
        }
    }
}

/**
 * The image sits in a Card tinted with the same secondary background as the outer card, so any
 * area the image leaves uncovered blends in. ContentScale.Crop scales the image to fill the whole
 * box and trims the overflow instead of leaving empty bars.
 */
@Composable
private fun ProductImage(
    imagePath: String,
    imageParams: DOMAsyncImageParams
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(IMAGE_SIZE_FRACTION)
            .fillMaxHeight(),
        colors = CardDefaults.cardColors(
            containerColor = DomColor.regularSecondaryBackground
        )
    ) {
        DOMAsyncImage(
            modifier = Modifier.fillMaxSize(),
            data = DOMAsyncImageData(
                imagePath = imagePath,
                imageParams = imageParams,
                contentScale = ContentScale.Crop
            ),
        )
    }
}

@Composable
fun ProductUpsellCellV2(
    modifier: Modifier = Modifier,
    data: ProductUpsellCellData,
    state: ProductUpsellCellState,
    action: ProductUpsellCellAction
) {
    // Set once the button is tapped so it shows the in-progress callout and spinner
    var checked by remember { mutableStateOf(false) }
    // The height does not grow with the content, so the title, variant row and button must all fit
    // within CARD_HEIGHT.
    Card(
        modifier = modifier
            .height(CARD_HEIGHT)
            .fillMaxWidth(),
        shape = CARD_SHAPE,
        colors = CardDefaults.cardColors(
            containerColor = DomColor.regularSecondaryBackground
        )
    ) {
        // Padding is added only at the end, so the image touches the card's start, top and bottom
        // edges. SpaceBetween places the image at the start and the text column after it.
        Row(
            modifier = Modifier
                .padding(end = DomSize.small),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            ImageWithTag(data = data)
            // Arrangement.Bottom pushes the details and the button to the bottom of the
            // full-height column, and any spare vertical space ends up above the title.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = DomSize.small,
                        bottom = DomSize.small
                    ),
                verticalArrangement = Arrangement.Bottom
            ) {
                ProductDetails(
                    title = data.title,
                    price = data.price,
                    discountPrice = data.discountPrice,
                    variantName = data.variantName
                )
                // The button's in-progress look follows the local checked flag, while
                // state.enabled is passed as loading.
                CTA(
                    modifier = Modifier
                        .padding(
                            top = DomSize.xSmall
                        )
                        .height(CTA_HEIGHT),
                    enabled = checked,
                    loading = state.enabled,
                    title = data.title,
                    callout = data.callout,
                    calloutInProgress = data.calloutInProgress,
                    onClick = {
                        if (!checked) {
                            // checked is set before the action is invoked and is never reset here.
                            // As a result, onClick fires at most once per remembered state, and
                            // the button keeps its in-progress look until the cell leaves
                            // composition and the state is forgotten.
                            checked = true
                            action.onClick.invoke(data.code, data.title, data.productId)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Renders the price in the same label style and size as the variant name and separator, so the row
 * reads as one line of text.
 */
@Composable
private fun UpsellPrice(
    price: String,
    discountPrice: String?
) {
    Text(
        text = price,
        color = DomColor.textPrimary,
        style = DomTextStyle.labelLabel5.fontSize(
            DomTextStyle.textUnit14
        )
    )
}

/**
 * Preview with the longest title and a discount price but no variant name or tag. Like every
 * preview here, it uses an empty image path and an action that ignores its three arguments.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ProductUpsellCellBigTitlePreview() {
    Box(modifier = Modifier.padding(DomSize.medium)) {
        ProductUpsellCellV2(
            state = ProductUpsellCellState(
                enabled = true
            ),
            data = ProductUpsellCellData(
                code = PRODUCT_UPSELL_DATA_CODE,
                title = PRODUCT_UPSELL_DATA_BIG_TITLE,
                price = PRODUCT_UPSELL_CELL_DATA_PRICE,
                discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
                imagePath = "",
                imageParams = DOMAsyncImageParams("", "", DOMAsyncImageEnum.CATEGORY),
                callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT,
                calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS
            ),
            action = ProductUpsellCellAction { _, _, _  -> }
        )
    }
}

/**
 * Preview with the regular title plus a variant name, so the name and separator appear before the
 * price.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ProductUpsellCellRegularPreview() {
    Box(modifier = Modifier.padding(DomSize.medium)) {
        ProductUpsellCellV2(
            state = ProductUpsellCellState(
                enabled = true
            ),
            data = ProductUpsellCellData(
                code = PRODUCT_UPSELL_DATA_CODE,
                title = PRODUCT_UPSELL_DATA_TITLE,
                price = PRODUCT_UPSELL_CELL_DATA_PRICE,
                discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
                imagePath = "",
                imageParams = DOMAsyncImageParams("", "", DOMAsyncImageEnum.CATEGORY),
                callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT,
                calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS,
                variantName = PRODUCT_UPSELL_CELL_DATA_VARIANT_NAME
            ),
            action = ProductUpsellCellAction { _, _, _  -> }
        )
    }
}

/**
 * Preview that adds a TagDataUI, making it the only preview in which AddTag draws a tag over the
 * image.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ProductUpsellCellRegularWithTagPreview() {
    Box(modifier = Modifier.padding(DomSize.medium)) {
        ProductUpsellCellV2(
            state = ProductUpsellCellState(
                enabled = true
            ),
            data = ProductUpsellCellData(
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
            ),
            action = ProductUpsellCellAction { _, _, _  -> }
        )
    }
}

/**
 * Preview with the shortest title, otherwise the same as the big-title preview.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ProductUpsellCellSmallTitlePreview() {
    Box(modifier = Modifier.padding(DomSize.medium)) {
        ProductUpsellCellV2(
            state = ProductUpsellCellState(
                enabled = true
            ),
            data = ProductUpsellCellData(
                code = PRODUCT_UPSELL_DATA_CODE,
                title = PRODUCT_UPSELL_DATA_SMALL_TITLE,
                price = PRODUCT_UPSELL_CELL_DATA_PRICE,
                discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
                imagePath = "",
                imageParams = DOMAsyncImageParams("", "", DOMAsyncImageEnum.CATEGORY),
                callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT,
                calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS
            ),
            action = ProductUpsellCellAction { _, _, _  -> }
        )
    }
}

/**
 * Preview that passes null for discountPrice, which the nullable field accepts. All other fields
 * match the regular preview apart from the missing variant name.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ProductUpsellCellWithoutDiscountPreview() {
    Box(modifier = Modifier.padding(DomSize.medium)) {
        ProductUpsellCellV2(
            state = ProductUpsellCellState(
                enabled = true
            ),
            data = ProductUpsellCellData(
                code = PRODUCT_UPSELL_DATA_CODE,
                title = PRODUCT_UPSELL_DATA_TITLE,
                price = PRODUCT_UPSELL_CELL_DATA_PRICE,
                discountPrice = null,
                imagePath = "",
                imageParams = DOMAsyncImageParams("", "", DOMAsyncImageEnum.CATEGORY),
                callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT,
                calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS
            ),
            action = ProductUpsellCellAction { _, _, _  -> }
        )
    }
}
