/*
 * Shows a product upsell offer in a bottom sheet: a scrolling list with a header image, an
 * optional description and one cell per product, plus a call-to-action button drawn over the
 * bottom of the list. A single remembered isAccepting flag gates every user action. Tapping a cell
 * sets the flag, waits CTA_ANIMATION_DELAY, then reports the product through onAccept. Sheet
 * dismissal, back presses and the CTA's onDeny run only while the flag is still false. The list
 * ends with a spacer sized to the CTA, so the last cell can scroll above it.
 */
package com.bralenor.domcommons.presentation.productUpsell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonTextCapitalization
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCell
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellAction
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellData
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellState
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.domCustomTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Used as the height of both the CTA button and the trailing list spacer, so changing it keeps the
 * two in step.
 */
internal val CTA_HEIGHT = DomSize.XXLarge
private val CTA_BORDER_SIZE = DomSize.XTiny
/**
 * Image path substrings, matched case-sensitively in hasComponentConfigsImage, that switch a
 * product cell to the CUSTOM_PARAMS image settings.
 */
private const val COMPONENT_CONFIGS_IMAGE_RESIZE_PARAM = "Resize"
private const val COMPONENT_CONFIGS_IMAGE_CROP_PARAM = "Crop"
/**
 * Milliseconds between a cell tap, which sets isAccepting, and the onAccept callback.
 */
private const val CTA_ANIMATION_DELAY = 400L

/**
 * Test tags. The cell tag is combined with each product's code through domCustomTag, so every cell
 * gets its own tag.
 */
const val PRODUCT_UPSELL_TAG = "ProductUpsellTag"
const val PRODUCT_UPSELL_HEADER_IMAGE_TAG = "ProductUpsellHeaderImageTag"
const val PRODUCT_UPSELL_DESCRIPTION_TAG = "ProductUpsellDescriptionTag"
const val PRODUCT_UPSELL_CELL_TAG = "ProductUpsellCellTag"

/**
 * Builds the sheet from data and routes every user callback through isAccepting, so at most one of
 * accept, deny or dismiss is acted on once an accept has started.
 */
@Composable
fun ProductUpsell(
    data: ProductUpsellData,
    action: ProductUpsellAction,
) {
    // Tied to this composition. If the sheet leaves composition during the delay, the launched
    // coroutine is cancelled and onAccept is not called.
    val scope = rememberCoroutineScope()
    // Starts false and survives recomposition. Nothing here sets it back to false, so after the
    // first accept every later tap, dismiss, back press and CTA press is ignored for the life of
    // this composition.
    val isAccepting = remember { mutableStateOf(false) }
    // BottomSheet skips the partially expanded state, so the sheet opens straight to full height.
    val state = BottomSheetDataState(title = data.title)
    // Keyed on action, so BottomSheet keeps the same lambda across recompositions until a
    // different action instance arrives.
    val onDismiss = remember(action) {
        return@remember { isAccepting.callIfNotAccepting(block = action.onDismiss) }
    }
    // Back presses go to the same action.onDismiss as a dismissal, so the caller cannot tell the
    // two apart.
    val onCloseAction = remember(action) {
        return@remember { isAccepting.callIfNotAccepting(block = action.onDismiss) }
    }
    BottomSheet(
            data = state,
            action =
                    BottomSheetActionState(
                            onDismissed = onDismiss,
                            onBackPressed = onCloseAction,
                    ),
    ) {
        // BottomCenter alignment, together with Box drawing later children on top, places the CTA
        // over the bottom edge of the list.
        Box(modifier = Modifier.testTag(PRODUCT_UPSELL_TAG), contentAlignment = Alignment.BottomCenter) {
            Box {
                LazyColumn(
                    modifier = Modifier.navigationBarsPadding(),
                    verticalArrangement = Arrangement.spacedBy(DomSize.Small),
                ) {
                    header(
                        headerTag = data.headerTag,
                        headerDescription = data.headerDescription,
                        headerBackgroundImagePath = data.headerBackgroundImagePath,
                        description = data.description,
                    )
                    // Cells get the flag's current value, so all of them turn disabled in the
                    // recomposition after an accept starts.
                    productUpsellCells(
                        products = data.products,
                        isAccepting = isAccepting.value,
                        onClick = { productCode, productName, productId ->
                            isAccepting.callIfNotAccepting {
                                // The flag is set before the delay, which disables the cells and
                                // blocks CTA and dismiss actions for the whole animation window.
                                scope.launch {
                                    isAccepting.value = true
                                    // Lets the CTA animation play before the product is accepted.
                                    delay(CTA_ANIMATION_DELAY)
                                    // Passes through the code, name and productId exactly as the
                                    // cell reported them.
                                    action.onAccept(productCode, productName, productId)
                                }
                            }
                        },
                    )
                    // Must stay the last item so the list's end can scroll clear of the CTA
                    // overlay.
                    ctaSpacer()
                }
            }
            // Drawn after the list's Box, so it overlays the list. Its press maps to onDeny only
            // while no accept is in progress.
            CTA(text = data.callout) {
                isAccepting.callIfNotAccepting(block = action.onDeny)
            }
        }
    }
}

/**
 * Adds one lazy item per product. Each cell is enabled only while isAccepting is false, and its
 * image settings depend on the product's image path.
 */
private fun LazyListScope.productUpsellCells(
    products: List<ProductUpsellCellUIModel>,
    isAccepting: Boolean,
    onClick: (code: String, name: String, productId: String?) -> Unit,
) {
    // The key is a prefix plus the product code, for example code "3" gives
    // "product_upsell_bundle_cell3". LazyColumn keys must be unique, so product codes must not
    // repeat within the list.
    items(
            items = products,
            key = { "product_upsell_bundle_cell${it.code}" },
    ) { product ->
        ProductUpsellCell(
            modifier =
                Modifier.padding(start = DomSize.Medium, end = DomSize.Medium)
                    .testTag(domCustomTag(PRODUCT_UPSELL_CELL_TAG, product.code)),
            data =
                ProductUpsellCellData(
                    code = product.code,
                    productId = product.productId,
                    title = product.name,
                    price = product.price,
                    discountPrice = product.discountPrice,
                    imagePath = product.imagePath,
                    imageParams =
                        if (product.imagePath.hasComponentConfigsImage()) {
                            // Paths containing Resize or Crop get CUSTOM_PARAMS, the same settings
                            // the header image uses. All other paths get the waterfall upsell tile
                            // settings.
                            DOMAsyncImageParams(tileType = "", section = DOMAsyncImageEnum.CUSTOM_PARAMS)
                        } else {
                            DOMAsyncImageParams(
                                tileType = "WaterfallUpsellProduct",
                                section = DOMAsyncImageEnum.WATERFALL_UPSELL,
                            )
                        },
                    callout = product.callout,
                    calloutInProgress = product.calloutInProgress,
                    tag = product.tag,
                ),
            state = ProductUpsellCellState(enabled = isAccepting.isFalse()),
            action = ProductUpsellCellAction(onClick = onClick),
        )
    }
}

/**
 * Adds a single lazy item holding the header image with its overlaid tag and title, a small
 * spacer, and the description when there is one.
 */
private fun LazyListScope.header(
    headerTag: TagDataUI?,
    headerDescription: String,
    headerBackgroundImagePath: String,
    description: String?,
) {
    // The random UUID makes this key different each time the list builder runs. Its prefix also
    // differs from the cell keys' prefix.
    item(key = "product_upsell_bundle_header+${UUID.randomUUID()}") {
        HeaderImage(uiData = headerTag, title = headerDescription, headerImagePath = headerBackgroundImagePath)
        Spacer(Modifier.padding(bottom = DomSize.XSmall))
        // The description is nullable, and the Text is placed only through TakeIfNotNullOrBlank.
        description.TakeIfNotNullOrBlank { description ->
            Text(modifier = Modifier.testTag(PRODUCT_UPSELL_DESCRIPTION_TAG), text = description)
        }
    }
}

/**
 * Draws the uppercase, red-bordered deny button on a background strip. Its top padding of
 * DomSize.Regular is part of the height that ctaSpacer reserves.
 */
@Composable
private fun CTA(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier.background(color = DomColor.RegularSecondaryBackground),
        contentAlignment = Alignment.BottomCenter,
    ) {
        RoundedButton(
            states =
                RoundedButtonStates(
                    title = text,
                    containerColor = DomColor.RegularPrimaryBackground,
                    borderSize = CTA_BORDER_SIZE,
                    style = DomTextStyle.LabelLabel2,
                    contentColor = DomColor.Red,
                    borderColor = DomColor.Red,
                    height = CTA_HEIGHT,
                    textCapitalization = RoundedButtonTextCapitalization.Uppercase,
                ),
            state = RoundedButtonActionState(onClick = onClick),
            modifier =
                Modifier.padding(
                    start = DomSize.Medium,
                    top = DomSize.Regular,
                    end = DomSize.Medium,
                ),
        )
    }
}

/**
 * Stacks a full-width async image and, over it, a column holding the optional tag and the
 * uppercased title in red.
 */
@Composable
private fun HeaderImage(uiData: TagDataUI?, title: String, headerImagePath: String) {
    Box {
        DOMAsyncImage(
            data =
                DOMAsyncImageData(
                    imagePath = headerImagePath,
                    imageParams = DOMAsyncImageParams(tileType = "", section = DOMAsyncImageEnum.CUSTOM_PARAMS),
                ),
            modifier = Modifier.fillMaxWidth().testTag(PRODUCT_UPSELL_HEADER_IMAGE_TAG),
        )
        // Being the second child of the Box, this column is drawn on top of the image, inset from
        // its top by DomSize.Medium.
        Column(modifier = Modifier.padding(top = DomSize.Medium)) {
            // The tag is drawn only when uiData is non-null. ProductUpsellWithoutTagPreview
            // exercises the null case.
            uiData?.let { data -> Tag(data = data, modifier = Modifier.padding(start = DomSize.Medium)) }
            // The title is shown uppercased, for example "16-Piece Bread Bites" becomes "16-PIECE
            // BREAD BITES".
            Text(
                text = title.uppercase(),
                modifier = Modifier.padding(horizontal = DomSize.Medium),
                color = DomColor.Red,
                style = DomTextStyle.ProductUpsellHeader,
            )
        }
    }
}

// Ignores user actions once a product is being accepted.
private fun MutableState<Boolean>.callIfNotAccepting(block: () -> Unit) {
    // Reads the flag at call time and does not set it. The accept path sets it inside its
    // coroutine.
    if (value.isFalse()) block()
}

// Leaves room at the end of the list for the CTA drawn over it.
private fun LazyListScope.ctaSpacer() {
    // Height is CTA_HEIGHT plus DomSize.Regular, matching the button's height plus its top padding
    // in CTA. Like the header, its key carries a fresh random UUID.
    item(key = "product_upsell_bundle_spacer+${UUID.randomUUID()}") {
        Spacer(Modifier.height(CTA_HEIGHT + DomSize.Regular))
    }
}

/**
 * Plain case-sensitive substring test. A path containing "Crop" returns true, while one containing
 * only "crop" returns false.
 */
private fun String.hasComponentConfigsImage(): Boolean =
    this.contains(COMPONENT_CONFIGS_IMAGE_RESIZE_PARAM) ||
        this.contains(COMPONENT_CONFIGS_IMAGE_CROP_PARAM)

/**
 * Renders a full sheet with a header tag and five sample products.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProductUpsellPreview() {
    val headerTag =
        TagDataUI(
            text = PRODUCT_UPSELL_DATA_TITLE,
            style = TagStyleUI.StyleABlue,
        )
    // Codes 1 to 5 keep the lazy keys unique. Names reuse the three sample names at indices 0, 1,
    // 2, 1, 2.
    val products =
        listOf(
            ProductUpsellCellUIModel(
                code = "1",
                productId = "",
                name = PRODUCT_UPSELL_CELL_DATA_NAMES[0],
                imagePath = "",
                price = PRODUCT_UPSELL_CELL_DATA_PRICE,
                discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
                callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT_ADD,
                calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS,
            ),
            ProductUpsellCellUIModel(
                code = "2",
                productId = "",
                name = PRODUCT_UPSELL_CELL_DATA_NAMES[1],
                imagePath = "",
                price = PRODUCT_UPSELL_CELL_DATA_PRICE,
                discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
                callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT_ADD,
                calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS,
            ),
            ProductUpsellCellUIModel(
                code = "3",
                productId = "",
                name = PRODUCT_UPSELL_CELL_DATA_NAMES[2],
                imagePath = "",
                price = PRODUCT_UPSELL_CELL_DATA_PRICE,
                discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
                callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT_ADD,
                calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS,
            ),
            ProductUpsellCellUIModel(
                code = "4",
                productId = "",
                name = PRODUCT_UPSELL_CELL_DATA_NAMES[1],
                imagePath = "",
                price = PRODUCT_UPSELL_CELL_DATA_PRICE,
                discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
                callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT_ADD,
                calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS,
            ),
            ProductUpsellCellUIModel(
                code = "5",
                productId = "",
                name = PRODUCT_UPSELL_CELL_DATA_NAMES[2],
                imagePath = "",
                price = PRODUCT_UPSELL_CELL_DATA_PRICE,
                discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
                callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT_ADD,
                calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS,
            ),
        )
    // All three callbacks are no-ops, so taps here only exercise the isAccepting gating and the
    // cell states.
    ProductUpsell(
        data =
            ProductUpsellData(
                title = PRODUCT_UPSELL_DATA_TITLE,
                description = PRODUCT_UPSELL_DATA_TITLE_DESCRIPTION,
                headerTag = headerTag,
                headerDescription = PRODUCT_UPSELL_DATA_HEADER_DESCRIPTION,
                headerBackgroundImagePath = "",
                products = products,
                callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT_DISMISS,
            ),
        action =
            ProductUpsellAction(
                onAccept = { _, _, _ -> },
                onDismiss = {},
                onDeny = {},
            ),
    )
}

/**
 * Same sheet with a null headerTag and a single product, showing HeaderImage without its tag.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProductUpsellWithoutTagPreview() {
    ProductUpsell(
        data =
            ProductUpsellData(
                title = PRODUCT_UPSELL_DATA_TITLE,
                description = PRODUCT_UPSELL_DATA_TITLE_DESCRIPTION,
                headerTag = null,
                headerDescription = PRODUCT_UPSELL_DATA_HEADER_DESCRIPTION,
                headerBackgroundImagePath = "",
                products =
                    listOf(
                        ProductUpsellCellUIModel(
                            code = "1",
                            productId = "",
                            name = PRODUCT_UPSELL_CELL_DATA_NAMES[0],
                            imagePath = "",
                            price = PRODUCT_UPSELL_CELL_DATA_PRICE,
                            discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
                            callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT_ADD,
                            calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS,
                        ),
                    ),
                callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT_DISMISS,
            ),
        action =
            ProductUpsellAction(
                onAccept = { _, _, _ -> },
                onDismiss = {},
                onDeny = {},
            ),
    )
}

/**
 * Sample texts read only by the two previews above.
 */
private const val PRODUCT_UPSELL_DATA_TITLE = "$2.99 Special Offer"
private const val PRODUCT_UPSELL_DATA_TITLE_DESCRIPTION = "Choose **one** of the offers below"
private const val PRODUCT_UPSELL_DATA_HEADER_DESCRIPTION = "16-Piece Bread Bites"
private val PRODUCT_UPSELL_CELL_DATA_NAMES = listOf("Parmesan Bread Bites", "Garlic Bread Bites", "Cinnamon Bread Bites")
private const val PRODUCT_UPSELL_CELL_DATA_PRICE = "$5.99"
private const val PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE = "$2.99"
private const val PRODUCT_UPSELL_CELL_DATA_CALLOUT_ADD = "Add to Cart"
private const val PRODUCT_UPSELL_CELL_DATA_CALLOUT_DISMISS = "No Thanks"
private const val PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS = "Adding to Cart"
