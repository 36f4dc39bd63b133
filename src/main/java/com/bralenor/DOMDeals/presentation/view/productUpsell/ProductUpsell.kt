package com.bralenor.domdeals.presentation.view.productUpsell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domdeals.presentation.uiModel.ProductUpsellCellUIModel
import com.bralenor.domdeals.presentation.utils.assembleUrlFromFragment
import com.bralenor.domdeals.presentation.viewAction.ProductUpsellAction
import com.bralenor.domdeals.presentation.viewData.ProductUpsellData
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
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
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.domCustomTag
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Milliseconds to wait between marking the accept and reporting it.
 */
private const val CTA_ANIMATION_DELAY = 400L

/**
 * Shared with the list's bottom spacer, which must reserve this height so content is not hidden
 * behind the CTA.
 */
internal val CTA_HEIGHT = DomSize.XXLarge

private val CTA_BORDER_SIZE = DomSize.XTiny

const val PRODUCT_UPSELL_CELL_TAG = "ProductUpsellCellTag"

const val PRODUCT_UPSELL_DESCRIPTION_TAG = "ProductUpsellDescriptionTag"

const val PRODUCT_UPSELL_HEADER_IMAGE_TAG = "ProductUpsellHeaderImageTag"

const val PRODUCT_UPSELL_TAG = "ProductUpsellTag"

@Composable
fun ProductUpsell(
    data: ProductUpsellData,
    action: ProductUpsellAction,
) {
    // This scope is tied to the composition, so a pending accept is cancelled if the sheet leaves
    // composition before the delay ends.
    val coroutineScope = rememberCoroutineScope()
    // Set once a product is accepted; blocks further taps and dismissal while the accept delay runs.
    val isAccepting = remember { mutableStateOf(false) }

    BottomSheet(
        bottomSheetData = BottomSheetDataState(
            stringResource = data.title,
            skipPartiallyExpanded = true,
        ),
        bottomSheetAction = BottomSheetActionState(
            onSheetDismiss = { isAccepting.callIfNotAccepting(action.onDismiss) },
            onAnimationFinish = { isAccepting.callIfNotAccepting(action.onDismiss) },
        ),
    ) {
        // BottomCenter alignment lays the CTA over the bottom of the scrolling list rather than
        // below it.
        Box(
            modifier = Modifier.testTag(PRODUCT_UPSELL_TAG),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Box {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(DomSize.Small),
                ) {
                    header(
                        headerTag = data.headerTag,
                        headerDescription = data.headerDescription,
                        headerBackground = data.headerBackground,
                        description = data.description,
                    )

                    productUpsellCells(
                        products = data.products,
                        isAccepting = isAccepting.value,
                        onClick = { productCode ->
                            isAccepting.callIfNotAccepting {
                                coroutineScope.launch {
                                    // The flag is set before the delay, so during the 400 ms wait
                                    // every cell renders disabled and deny, dismiss and further
                                    // taps are ignored.
                                    isAccepting.value = true
                                    // Gives the tapped cell time to show its in-progress callout
                                    // before onAccept hands the product code on.
                                    delay(CTA_ANIMATION_DELAY)
                                    action.onAccept(productCode)
                                }
                            }
                        },
                    )

                    ctaSpacer()
                }
            }

            CTA(text = data.callout) {
                // Deny is ignored once a product has been accepted, so accept and deny are never
                // both reported.
                isAccepting.callIfNotAccepting(action.onDeny)
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ProductUpsellPreview() {
    val tagUI = TagDataUI(
        text = "\$2.99 Special Offer",
        color = TagStyleUI.StyleABlue,
    )

    val products = listOf(
        ProductUpsellCellUIModel(
            code = "1",
            name = "Parmesan Bread Bites",
            componentImage = null,
            price = "\$5.99",
            discountPrice = "\$2.99",
            callout = "Add to Cart",
            calloutInProgress = "Adding to Cart",
        ),
        ProductUpsellCellUIModel(
            code = "2",
            name = "Garlic Bread Bites",
            componentImage = null,
            price = "\$5.99",
            discountPrice = "\$2.99",
            callout = "Add to Cart",
            calloutInProgress = "Adding to Cart",
        ),
        ProductUpsellCellUIModel(
            code = "3",
            name = "Cinnamon Bread Bites",
            componentImage = null,
            price = "\$5.99",
            discountPrice = "\$2.99",
            callout = "Add to Cart",
            calloutInProgress = "Adding to Cart",
        ),
    )

    val uiState = ProductUpsellData(
        title = "\$2.99 Special Offer",
        description = "Choose **one** of the offers below",
        headerTag = tagUI,
        headerDescription = "16-Piece Bread Bites",
        headerBackground = "red",
        products = products,
        callout = "No Thanks",
    )

    ProductUpsell(
        data = uiState,
        action = ProductUpsellAction(
            onAccept = {},
            onDeny = {},
            onDismiss = {},
        ),
    )
}

// Runs the block only while no product has been accepted yet.
private fun MutableState<Boolean>.callIfNotAccepting(
    block: () -> Unit,
) {
    // isFalse is the design-system extension and is read here as the flag not yet being set.
    if (value.isFalse()) block()
}

private fun LazyListScope.ctaSpacer() {
    // A fresh UUID goes into this key each time the list content is built, so the spacer item
    // never keeps the same key across rebuilds.
    item(key = "product_upsell_bundle_spacer+${UUID.randomUUID()}") {
        // The padding is CTA height, plus the CTA's top padding (Regular), plus XXLarge. This lets
        // the last cell scroll clear of the overlaid CTA. Change it whenever CTA_HEIGHT or the CTA
        // padding changes.
        Spacer(modifier = Modifier.padding(bottom = (CTA_HEIGHT + DomSize.Regular + DomSize.XXLarge)))
    }
}

private fun LazyListScope.header(
    headerTag: TagDataUI,
    headerDescription: String,
    headerBackground: String,
    description: String,
) {
    // Like the spacer, this key gets a new UUID every time the list content is built.
    item(
        key = "product_upsell_bundle_header+${UUID.randomUUID()}",
    ) {
        HeaderImage(headerTag, headerDescription, headerBackground)
        Spacer(modifier = Modifier.padding(bottom = DomSize.XSmall))
        // The description row is left out entirely when the text is null or blank.
        description.TakeIfNotNullOrBlank { text ->
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = DomSize.Medium).testTag(PRODUCT_UPSELL_DESCRIPTION_TAG),
                style = DomTextStyle.LabelBody1,
            )
        }
    }
}

private fun LazyListScope.productUpsellCells(
    products: List<ProductUpsellCellUIModel>,
    isAccepting: Boolean,
    onClick: (String) -> Unit,
) {
    // Keys are paired with the product code, so codes must be unique within the list, because
    // LazyColumn rejects duplicate keys.
    items(
        items = products,
        key = { "product_upsell_bundle_cell" to it.code },
    ) { model ->
        ProductUpsellCell(
            modifier = Modifier
                .padding(start = DomSize.Medium, end = DomSize.Medium)
                .testTag(domCustomTag(PRODUCT_UPSELL_CELL_TAG, model.code)),
            data = ProductUpsellCellData(
                code = model.code,
                name = model.name,
                price = model.price,
                discountPrice = model.discountPrice,
                imageUrl = model.componentImage.assembleUrlFromFragment(),
                imageParam = DOMAsyncImageParams(
                    param = "",
                    type = DOMAsyncImageEnum.CUSTOM_PARAMS,
                ),
                callout = model.callout,
                calloutInProgress = model.calloutInProgress,
            ),
            state = ProductUpsellCellState(isEnabled = isAccepting.isFalse()),
            action = ProductUpsellCellAction(onClick = onClick),
        )
    }
}

@Composable
private fun HeaderImage(
    tagUI: TagDataUI,
    description: String,
    backgroundImage: String,
) {
    Box {
        DOMAsyncImage(
            data = DOMAsyncImageData(
                url = backgroundImage,
                imageParams = DOMAsyncImageParams(
                    param = "",
                    type = DOMAsyncImageEnum.CUSTOM_PARAMS,
                ),
            ),
            modifier = Modifier.fillMaxWidth().testTag(PRODUCT_UPSELL_HEADER_IMAGE_TAG),
        )

        Column {
            Tag(
                data = tagUI,
                modifier = Modifier.padding(start = DomSize.Medium, top = DomSize.Medium),
            )

            Text(
                text = description.uppercase(),
                modifier = Modifier.padding(horizontal = DomSize.Medium),
                color = DomColor.Red,
                style = DomTextStyle.ProductUpsellHeader,
            )
        }
    }
}

@Composable
private fun CTA(
    text: String,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier.background(color = DomColor.White),
        contentAlignment = Alignment.BottomCenter,
    ) {
        RoundedButton(
            data = RoundedButtonStates(
                text = text.uppercase(),
                textColor = DomColor.White,
                fillColor = DomColor.Red,
                borderColor = DomColor.Red,
                boarderSize = CTA_BORDER_SIZE,
                textStyle = DomTextStyle.LabelLabel2,
                height = CTA_HEIGHT,
            ),
            action = RoundedButtonActionState(onClick = onClick),
            modifier = Modifier.padding(start = DomSize.Medium, top = DomSize.Regular, end = DomSize.Medium),
        )
    }
}
