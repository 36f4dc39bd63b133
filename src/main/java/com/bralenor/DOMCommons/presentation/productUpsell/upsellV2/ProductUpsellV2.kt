/*
 * Renders a product upsell offer as a header card, a scrolling list of product cells and one
 * call-to-action button. At runtime this sits inside a bottom sheet; in previews it renders
 * without one. Accept, deny and dismiss all pass through one isAccepting flag held in
 * ProductUpsellV2. A cell tap sets that flag, disables every cell, waits a fixed delay and only
 * then reports the product to ProductUpsellAction.onAccept; while the flag is true, deny and
 * dismiss are dropped. Each cell's image parameters are chosen from its image path.
 */
package com.bralenor.domcommons.presentation.productUpsell.upsellV2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellAction
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellCellUIModel
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellData
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonTextCapitalization
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellAction
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellData
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellState
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellV2
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.domCustomTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Passed to the bottom sheet as its heightFraction in the runtime branch only.
 */
private const val BOTTOM_SHEET_HEIGHT_FRACTION = 0.9f
/**
 * Substrings searched for in a product image path, matched case-sensitively, to pick the image
 * parameters in productUpsellCells.
 */
private const val COMPONENT_CONFIGS_IMAGE_RESIZE_PARAM: String = "Resize"
private const val COMPONENT_CONFIGS_IMAGE_CROP_PARAM: String = "Crop"
/**
 * Milliseconds between a cell tap and the onAccept callback: a tap at 0 ms disables the cells
 * right away and reports the product at about 400 ms.
 */
private const val CTA_ANIMATION_DELAY = 400L
private const val TITLE_SIZE_FRACTION = 0.5f
private val CTA_BORDER_SIZE = DomSize.XTiny
private val CARD_SHAPE = RoundedCornerShape(DomSize.Small)

/**
 * Top-level upsell screen: owns the isAccepting flag and builds the guarded accept, deny and
 * dismiss callbacks it hands to the content, so every user action is checked against the same
 * state.
 */
@Composable
fun ProductUpsellV2(
    data: ProductUpsellData,
    action: ProductUpsellAction,
) {
    // Shared guard for all three actions. Only the accept path sets it to true and nothing here
    // sets it back, so once an accept starts, every later deny, dismiss or accept is ignored while
    // this composition keeps the state.
    val isAccepting = remember { mutableStateOf(false) }
    // Scope tied to this composable, so a pending delayed accept is cancelled if the upsell leaves
    // composition before the delay ends.
    val scope = rememberCoroutineScope()

    // Remembered per scope and action so the cells receive the same lambda across recompositions;
    // passing a new action instance builds a new one.
    val onAccept = remember(scope, action) {
        { code: String, name: String, id: String? ->
            isAccepting.callIfNotAccepting {
                // The flag is set as the first step of the launched coroutine, and that change
                // recomposes the cells as disabled before the delay runs.
                scope.launch {
                    isAccepting.value = true
                    delay(CTA_ANIMATION_DELAY)
                    // Forwards the tapped cell's code, name and id unchanged once the delay
                    // completes.
                    action.onAccept(code, name, id)
                }
            }
            Unit
        }
    }

    // Deny is wired to the CTA button below the list and is dropped once accepting has started.
    val onDeny = remember(action) {
        {
            // action.onDeny is passed as the block itself, so it runs synchronously with no delay
            // when allowed.
            isAccepting.callIfNotAccepting(action.onDeny)
        }
    }

    // Previews render the content without the bottom sheet
    if (LocalInspectionMode.current) {
        Box(
            modifier = Modifier.testTag("ProductUpsellTagV2"),
            contentAlignment = Alignment.Center
        ) {
            ProductUpsellContent(data, isAccepting.value, onAccept, onDeny)
        }
    } else {
        // Drag to dismiss is turned off, the sheet title comes from data.title, and the content
        // color matches the header card's background.
        val defaultBottomSheetDataState = BottomSheetDataState(
            title = data.title,
            enableDragToDismiss = false,
            heightFraction = BOTTOM_SHEET_HEIGHT_FRACTION,
            contentColor = DomColor.RegularSecondaryBackground
        )

        // Built only in the sheet branch, since the preview branch has no sheet to dismiss.
        val onDismiss = remember(action) {
            {
                isAccepting.callIfNotAccepting(action.onDismiss)
            }
        }

        // Both callbacks of the sheet's action state get the same guarded dismiss, so either route
        // reports action.onDismiss and neither does anything while accepting.
        BottomSheet(
            defaultBottomSheetDataState,
            BottomSheetActionState(onDismiss, onDismiss)
        ) {
            ProductUpsellContent(data, isAccepting.value, onAccept, onDeny)
        }
    }
}

// Accepting is animated: onAccept is only called after the CTA animation delay,
// so a dismiss or deny could still come in meanwhile.
// To prevent calls of different types, other actions are skipped while accepting.
private fun MutableState<Boolean>.callIfNotAccepting(block: () -> Unit) {
    // Runs block only while the flag is false; when it is true the call is skipped and the caller
    // gets no signal.
    if (value.isFalse()) {
        block()
    }
}

/**
 * Lays out header, list and button top to bottom; onCancel is the guarded deny from
 * ProductUpsellV2 and becomes the button's click.
 */
@Composable
private fun ProductUpsellContent(
    data: ProductUpsellData,
    isAccepting: Boolean,
    onAccept: (String, String, String?) -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().testTag("ProductUpsellTagV2"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // HeaderView takes no data, so the header card looks the same for every offer.
        HeaderView()
        // weight(1f) gives the list all the height left after the header and button, so the button
        // stays at the bottom and a long product list scrolls instead of pushing it off.
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(DomSize.Small)
        ) {
            // isAccepting arrives as a plain Boolean read from the state, so a flag change
            // recomposes these cells with enabled turned off.
            productUpsellCells(
                products = data.products,
                isAccepting = isAccepting,
                onClick = onAccept,
            )
        }

        // The button label is data.callout.
        CTA(data.callout, onCancel)
    }
}

/**
 * Draws the header as a rounded card, preceded by a spacer whose only size comes from its bottom
 * padding.
 */
@Composable
private fun HeaderView() {
    Spacer(modifier = Modifier.padding(bottom = DomSize.XSmall))
    // The card uses the same secondary background color that the sheet gets as its content color.
    Card(
        modifier = Modifier
            .padding(
                start = DomSize.Medium,
                top = DomSize.Regular,
                end = DomSize.Medium,
                bottom = DomSize.XSmall
            )
            .fillMaxWidth(),
        shape = CARD_SHAPE,
        colors = CardDefaults.cardColors(containerColor = DomColor.RegularSecondaryBackground)
    ) {
    }
}

/**
 * Outlined red button on the primary background with an uppercase label; its tag identifier is
 * read from the CMS under the ACTIVATE key.
 */
@Composable
private fun CTA(text: String, onClick: () -> Unit) {
    RoundedButton(
        states = RoundedButtonStates(
            title = text,
            containerColor = DomColor.RegularPrimaryBackground,
            borderSize = CTA_BORDER_SIZE,
            borderColor = DomColor.Red,
            contentColor = DomColor.Red,
            style = DomTextStyle.LabelLabel2,
            tagIdentifier = stringFromCMS(DOMCMSEnumKeys.ACTIVATE),
            textCapitalization = RoundedButtonTextCapitalization.Uppercase
        ),
        state = RoundedButtonActionState(onClick),
        modifier = Modifier
            .padding(horizontal = DomSize.Medium, vertical = DomSize.Regular)
            .testTag("ProductUpsellCTATagV2")
    )
}

/**
 * Emits one lazy item per product; every item shares the same onClick and the same enabled state.
 */
private fun LazyListScope.productUpsellCells(
    products: List<ProductUpsellCellUIModel>,
    isAccepting: Boolean,
    onClick: (String, String, String?) -> Unit
) {
    // Each key is the prefix plus the product code, e.g. code "2" gives
    // "product_upsell_bundle_cell2". Lazy list keys must not repeat, so two products with the same
    // code cannot appear in one list.
    items(
        items = products,
        key = { "product_upsell_bundle_cell${it.code}" },
        itemContent = { product ->
            ProductUpsellCellV2(
                modifier = Modifier
                    .padding(start = DomSize.Medium, end = DomSize.Medium)
                    .testTag(domCustomTag("ProductUpsellCellTagV2", product.code)),
                data = ProductUpsellCellData(
                    code = product.code,
                    productId = product.productId,
                    title = product.name,
                    price = product.price,
                    discountPrice = product.discountPrice,
                    imagePath = product.imagePath,
                    imageParams = if (product.imagePath.hasComponentConfigsImage()) {
                        // A path that contains Resize or Crop anywhere, even inside a file name,
                        // takes the custom-parameters section; every other path gets the waterfall
                        // upsell defaults.
                        DOMAsyncImageParams(tileType = "", section = DOMAsyncImageEnum.CUSTOM_PARAMS)
                    } else {
                        // The default products upsell image
                        DOMAsyncImageParams(
                            tileType = "WaterfallUpsellProductV2",
                            section = DOMAsyncImageEnum.WATERFALL_UPSELL_V2
                        )
                    },
                    callout = product.callout,
                    calloutInProgress = product.calloutInProgress,
                    tag = product.tag,
                    variantName = product.variantName,
                ),
                state = ProductUpsellCellState(
                    enabled = !isAccepting
                ),
                action = ProductUpsellCellAction(
                    onClick = onClick,
                )
            )
        }
    )
}

/**
 * Whether the image path already carries a Resize or Crop transformation
 * (case-sensitive match).
 */
private fun String.hasComponentConfigsImage(): Boolean =
    contains(COMPONENT_CONFIGS_IMAGE_RESIZE_PARAM) ||
        contains(COMPONENT_CONFIGS_IMAGE_CROP_PARAM)

// region ********************* Previews *********************
private const val PRODUCT_UPSELL_DATA_TITLE = "$2.99 Special Offer"
/**
 * Sample text used only by the two previews below.
 */
private const val PRODUCT_UPSELL_DATA_TITLE_DESCRIPTION = "Recommended Add-Ons"
private val PRODUCT_UPSELL_CELL_DATA_NAMES = listOf(
    "Parmesan Bread Bites",
    "Garlic Bread Bites",
    "Cinnamon Bread Bites"
)
private const val PRODUCT_UPSELL_DATA_HEADER_DESCRIPTION = "16-Piece Bread Bites"
private val PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE = null // Not discounted
private const val PRODUCT_UPSELL_CELL_DATA_PRICE = "$5.99"
private const val PRODUCT_UPSELL_CELL_DATA_CALLOUT_ADD = "Add to Cart"
private const val PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS = "Adding to Cart"
private const val PRODUCT_UPSELL_CELL_DATA_CALLOUT_DISMISS = "No Thanks"
private const val PRODUCT_UPSELL_CELL_VARIANT_NAME = "16-Piece"

/**
 * Preview with a header tag and three products, the first two sharing a variant name.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ProductUpsellPreview() {
    val tag =
        TagDataUI("$2.99 Special Offer", style = TagStyleUI.StyleABlue)
    val products = listOf(
        ProductUpsellCellUIModel(
            code = "1",
            productId = "",
            name = PRODUCT_UPSELL_CELL_DATA_NAMES[0],
            imagePath = "",
            price = PRODUCT_UPSELL_CELL_DATA_PRICE,
            discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
            callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT_ADD,
            calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS,
            variantName = PRODUCT_UPSELL_CELL_VARIANT_NAME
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
            variantName = PRODUCT_UPSELL_CELL_VARIANT_NAME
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
            variantName = ""
        )
    )
    val data = ProductUpsellData(
        title = PRODUCT_UPSELL_DATA_TITLE,
        description = PRODUCT_UPSELL_DATA_TITLE_DESCRIPTION,
        headerTag = tag,
        headerDescription = PRODUCT_UPSELL_DATA_HEADER_DESCRIPTION,
        headerBackgroundImagePath = "",
        products = products,
        callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT_DISMISS
    )
    // In a preview, LocalInspectionMode is true, so this renders the content without the bottom
    // sheet; the no-op actions mean a tap only changes the isAccepting flag.
    ProductUpsellV2(
        data = data,
        action = ProductUpsellAction(
            onAccept = { _, _, _ -> },
            onDeny = {},
            onDismiss = {}
        )
    )
}

/**
 * Same screen with headerTag set to null and a single product.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ProductUpsellWithoutTagPreview() {
    val products = listOf(
        ProductUpsellCellUIModel(
            code = "1",
            productId = "",
            name = PRODUCT_UPSELL_CELL_DATA_NAMES[0],
            imagePath = "",
            price = PRODUCT_UPSELL_CELL_DATA_PRICE,
            discountPrice = PRODUCT_UPSELL_CELL_DATA_DISCOUNT_PRICE,
            callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT_ADD,
            calloutInProgress = PRODUCT_UPSELL_CELL_DATA_CALLOUT_IN_PROGRESS,
            variantName = PRODUCT_UPSELL_CELL_VARIANT_NAME
        ),
    )
    val data = ProductUpsellData(
        title = PRODUCT_UPSELL_DATA_TITLE,
        description = PRODUCT_UPSELL_DATA_TITLE_DESCRIPTION,
        headerTag = null,
        headerDescription = PRODUCT_UPSELL_DATA_HEADER_DESCRIPTION,
        headerBackgroundImagePath = "",
        products = products,
        callout = PRODUCT_UPSELL_CELL_DATA_CALLOUT_DISMISS
    )
    ProductUpsellV2(
        data = data,
        action = ProductUpsellAction(
            onAccept = { _, _, _ -> },
            onDeny = {},
            onDismiss = {}
        )
    )
}
// endregion
