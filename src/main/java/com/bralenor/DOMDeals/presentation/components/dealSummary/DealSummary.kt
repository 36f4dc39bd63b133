/*
 * Renders a deal summary card with a header, one row per deal slot, and, once the deal is
 * complete, a second section for add-more items. DealSummary splits DealSummaryData.dealSlots by
 * DealSlotSection and hands each subset to a section builder. Both builders end in CreateSlots,
 * which draws each slot as a product cell, an upsell slot or a plain slot cell, and places spacers
 * and dividers by checking the neighbouring slots. The caller owns the loading state: product cell
 * buttons report their slot index through onSetLoadingIndex, and data.loadingSlotIndex decides
 * which cell shows its loading state.
 */
package com.bralenor.domdeals.presentation.components.dealSummary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.deal.DealSlotAction
import com.bralenor.domcommons.domain.models.deal.DealSlotSection
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.domdeals.presentation.components.dealSlot.DealSlotCell
import com.bralenor.domdeals.presentation.components.dealSlot.DealSlotData
import com.bralenor.domdeals.presentation.components.dealSlot.DealSlotState
import com.bralenor.domdeals.presentation.components.dealSlot.DealUpsellSlot
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.productCell.ProductCell
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellAction
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellData
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellState
import com.bralenor.dompiecraftdsm.components.productCell.ProductSide
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

private val ROUND_CORNER_SIZE = 12.dp

/**
 * Shared by every DealSummary card and built once at file level, so recomposition does not create
 * a new stroke.
 */
private val DEAL_SUMMARY_CONTAINER_BORDER = BorderStroke(1.dp, DomColor.uiBackgroundBorder)

/**
 * Entry point. When loading is false, the slot lists drop UPSELL_QUICK_ADD and UPSELL_PENDING_SLOT
 * slots. Example: with isAddMoreItemsToDealEnabled and isDealComplete true and slots
 * [BUILD_YOUR_DEAL with a product, ADD_MORE_ITEMS_TO_YOUR_DEAL], the first section shows the
 * product and the second section shows the other slot.
 */
@Composable
fun DealSummary(
    modifier: Modifier = Modifier,
    data: DealSummaryData,
    loading: Boolean = false,
    onSetLoadingIndex: (Int) -> Unit
) {
    // The test tag is chained onto the caller's modifier, so tests can find the card by
    // DEAL_SUMMARY_TAG whatever modifier is passed.
    Card(
        modifier = modifier.testTag(DEAL_SUMMARY_TAG),
        shape = RoundedCornerShape(ROUND_CORNER_SIZE),
        elevation = DomElevation.card,
        border = DEAL_SUMMARY_CONTAINER_BORDER
    ) {
        Column(
            modifier = Modifier
                .background(DomColor.regularSecondaryBackground)
                .padding(horizontal = DomSize.medium, vertical = DomSize.large)
        ) {
            // When the add-more flag is off, no section filtering happens, so slots marked
            // ADD_MORE_ITEMS_TO_YOUR_DEAL are drawn in the build section with the rest; they move
            // out only when the flag is on.
            val buildYourDealSlots = if (data.isAddMoreItemsToDealEnabled) {
                data.copy(
                    dealSlots = data.dealSlots.filter { it.dealSlotSection == DealSlotSection.BUILD_YOUR_DEAL }
                )
            } else {
                data
            }

            // Computed whatever the flags are, but used only when the condition below holds.
            val addMoreItemsToDealSlot = data.copy(
                dealSlots = data.dealSlots.filter { it.dealSlotSection == DealSlotSection.ADD_MORE_ITEMS_TO_YOUR_DEAL })

            // The header reads the unfiltered data, so the title, description and flags come from
            // the same object whichever slot list is used.
            CreateBuildYourDealSection(data, buildYourDealSlots, loading, onSetLoadingIndex)

            // The isNotEmpty check keeps the divider and CMS title from appearing with no rows
            // under them.
            if (data.isDealComplete && addMoreItemsToDealSlot.dealSlots.isNotEmpty() && data.isAddMoreItemsToDealEnabled) {
                CreateAddMoreItemsToDealSection(addMoreItemsToDealSlot, loading, onSetLoadingIndex)
            }
        }
    }
}

/**
 * Draws the second section: a divider framed by spacers, the CMS title, non-upsell slots as plain
 * cells, then upsell slots through CreateSlots.
 */
@Composable
private fun CreateAddMoreItemsToDealSection(
    addMoreItemsToDealSlot: DealSummaryData,
    loading: Boolean,
    onSetLoadingIndex: (Int) -> Unit
) {
    // Gaps come from separate CreateSpacer calls instead of Column arrangement, so each gap is its
    // own node carrying DEAL_SUMMARY_SPACER_TAG.
    CreateSpacer(DomSize.large)
    HorizontalDivider()
    CreateSpacer(DomSize.large)
    CreateTitleSection(cmsString(DOMCMSEnumKeys.ADD_MORE_ITEMS_TO_YOUR_DEAL))
    CreateSpacer(DomSize.large)

    // A slot with a null type does not count as upsell.
    val addToDealDealSlot =
        addMoreItemsToDealSlot.dealSlots.filter { it.type?.isUpsell() == true }
    // When there are no upsell slots, every slot is kept; otherwise the result is the complement
    // of addToDealDealSlot.
    val regularDealSlot = addMoreItemsToDealSlot.dealSlots.filter {
        if (addToDealDealSlot.isEmpty()) {
            true
        } else {
            !addToDealDealSlot.contains(it)
        }
    }

    // Regular slots are forced to primary = false and each one is followed by a regular spacer,
    // unlike CreateSlots, which spaces rows by their neighbours.
    regularDealSlot.forEach { slot ->
        CreateDealSlotCell(slot.copy(primary = false))
        CreateSpacer(DomSize.regular)
    }
    // Only the upsell slots go through CreateSlots, so their indices, the loadingSlotIndex
    // comparison and the values sent to onSetLoadingIndex all count from 0 within this upsell
    // list, not within the whole deal.
    CreateSlots(
        data = addMoreItemsToDealSlot.copy(dealSlots = addToDealDealSlot),
        loading = loading,
        onSetLoadingIndex = onSetLoadingIndex
    )
}

/**
 * The header uses data while the rows use buildYourDealSlots, which may be a filtered copy.
 */
@Composable
private fun CreateBuildYourDealSection(
    data: DealSummaryData,
    buildYourDealSlots: DealSummaryData,
    loading: Boolean,
    onSetLoadingIndex: (Int) -> Unit
) {
    CreateHeader(data)
    CreateSpacer(DomSize.large)
    CreateSlots(buildYourDealSlots, loading, onSetLoadingIndex)
}

/**
 * Maps a slot to a DealSlotCell, with enabled as the inverse of disabled. The click lambda is
 * remembered with the slot as key, so a new lambda is made only when the slot value changes. The
 * action class is fully qualified because the imported commons DealSlotAction has the same simple
 * name.
 */
@Composable
private fun CreateDealSlotCell(
    dealSlot: DealSummarySlot
) {
    DealSlotCell(
        data = DealSlotData(
            callout = dealSlot.callout,
        ),
        action = com.bralenor.domdeals.presentation.components.dealSlot.DealSlotAction(
            onClick = remember(dealSlot) { { dealSlot.onClick?.invoke() } },
        ),
        state = DealSlotState(
            enabled = dealSlot.disabled.not(), primary = dealSlot.primary
        )
    )
}

/**
 * Adds space above a row according to the row before it: none at index 0, large after a slot with
 * a selected product, regular otherwise. Example: for [product, empty, product], indices 0, 1 and
 * 2 get none, large and regular.
 */
@Composable
private fun CreateDealSlotCellSpacer(
    data: DealSummaryData,
    index: Int
) {
    val previousDealSlot = getPreviousDealSlot(data, index)
    if (previousDealSlot != null) {
        if (previousDealSlotHasSelectedProduct(data, index)) {
            CreateSpacer(DomSize.large)
        } else {
            CreateSpacer(DomSize.regular)
        }
    }
}

/**
 * Always draws the title. The description row is skipped when min-spend progress is enabled and
 * minimumCustomerAmount is set; otherwise it appears only when TakeIfNotNullOrBlank hands its
 * block a description.
 */
@Composable
private fun CreateHeader(data: DealSummaryData) {
    CreateTitleSection(data.title)

    if (data.isMinSpendDealProgressEnabled && data.minimumCustomerAmount != null) {
        // no op
    } else {
        data.description.TakeIfNotNullOrBlank { description ->
            Row(
                modifier = Modifier.padding(top = DomSize.xSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A complete deal with fulfillment enabled gets a check icon and confirm-coloured
                // text. The colour below repeats the same two-flag test, so the two checks must be
                // changed together.
                if (data.isDealComplete && data.isDealFulfillmentEnabled) {
                    Box(modifier = Modifier.padding(end = DomSize.tiny)) {
                        Icon(
                            painter = painterResource(id = R.drawable.dom_ic_check_circle),
                            contentDescription = null,
                            modifier = Modifier.testTag(DEAL_SUMMARY_COMPLETE_ICON_TAG),
                            tint = DomColor.statusConfirm
                        )
                    }
                }
                Text(
                    modifier = Modifier.testTag(DEAL_SUMMARY_DESCRIPTION_TAG),
                    text = description,
                    style = DomTextStyle.bodyBody1,
                    color = if (data.isDealComplete && data.isDealFulfillmentEnabled) {
                        DomColor.statusConfirm
                    } else {
                        DomColor.text200
                    }
                )
            }
        }
    }
}

/**
 * Draws a selected product with edit and remove buttons; a null product draws nothing.
 */
@Composable
private fun CreateProductCell(product: DealSummarySelectedProduct?, loading: Boolean, onClick: () -> Unit) {
    if (product == null) return

    val name = product.name
    val description = product.description
    // The same quantity fills two CMS templates: QTY_WITH_PARAM for the visible text and
    // QUANTITY_WITH_PARAM for the content description.
    val quantityWithParam1 = cmsString(DOMCMSEnumKeys.QTY_WITH_PARAM, product.quantity)
    val quantityWithParam2 = cmsString(DOMCMSEnumKeys.QUANTITY_WITH_PARAM, product.quantity)
    // Only the first character is uppercased, so a CMS value "edit" becomes "Edit".
    val editLabel = cmsString(DOMCMSEnumKeys.EDIT).replaceFirstChar { it.uppercase() }
    val removeLabel = cmsString(DOMCMSEnumKeys.REMOVE).replaceFirstChar { it.uppercase() }
    // Null sides stay null; they do not become an empty list.
    val sides = product.sides?.toProductSides()

    // Each button first calls onClick, which CreateSlots wires to onSetLoadingIndex, and then the
    // product's own callback if there is one, so the loading index is set even when that callback
    // is null. product.tileType is passed as the first argument of the image params.
    ProductCell(
        productCellData = ProductCellData(
            title = name,
            description = description,
            quantity = quantityWithParam1,
            quantityContentDescription =quantityWithParam2,
            sides = sides,
            buttonEditText = editLabel,
            buttonRemoveText = removeLabel,
            imagePath = product.image,
            imageParams= DOMAsyncImageParams(product.tileType, null, DOMAsyncImageEnum.DEALS),
            disclaimerIcons = product.disclaimerIcons
        ),
        state = ProductCellState(
            showEditButton = product.canEdit,
            showRemoveButton = product.canRemove,
            showProductCellLoadingState = loading
        ),
        productCellAction = ProductCellAction(
            onEditButtonClick ={
                onClick()
                product.onEditClick?.invoke()
                      },
            onRemoveButtonClick = {
                onClick()
                product.onRemoveClick?.invoke()
            }
        )
    )
}

/**
 * Draws a divider under a product only when the next slot also has a product. The last slot never
 * gets one, because the lookup past the end returns null.
 */
@Composable
private fun CreateProductCellDivider(data: DealSummaryData, index: Int) {
    if (nextDealSlotHasSelectedProduct(data, index)) {
        ProductCellDivider()
    }
}

/**
 * Shared row renderer for both sections; data supplies the slots and loadingSlotIndex.
 */
@Composable
private fun CreateSlots(
    data: DealSummaryData,
    loading: Boolean,
    onSetLoadingIndex: (Int) -> Unit
) {
    // The parameter named enabled receives loading. With loading true every slot stays; with
    // loading false, UPSELL_QUICK_ADD and UPSELL_PENDING_SLOT slots are removed. Example:
    // [product, UPSELL_QUICK_ADD, empty] with loading false becomes [product, empty].
    val updatedSlots = data.dealSlots
        .removeUpsellQuickAddIfDisabled(loading)
        .removePendingUpsellSlotIfDisabled(loading)

    // The spacer and divider helpers get the filtered list, so neighbour checks see only the rows
    // that are drawn. Indices here are positions in updatedSlots.
    updatedSlots.forEachIndexed { index, slot ->
        CreateDealSlotCellSpacer(data.copy(dealSlots = updatedSlots), index)

        if (slot.hasSelectedProduct()) {
            val product = slot.selectedProduct
            // Only the cell whose filtered index equals data.loadingSlotIndex shows its loading
            // state; the outer loading flag is not passed to product cells.
            val isLoading = data.loadingSlotIndex == index
            CreateProductCell(product = product, loading = isLoading, onClick = { onSetLoadingIndex(index) })
            CreateProductCellDivider(data.copy(dealSlots = updatedSlots), index)
        } else if (slot.type?.isUpsell() == true) {
            DealUpsellSlot(
                data = DealSlotData(
                    callout = slot.callout,
                    imagePath = slot.imagePath
                ),
                action = com.bralenor.domdeals.presentation.components.dealSlot.DealSlotAction(
                    onClick = { slot.onClick?.invoke() },
                ),
                state = DealSlotState(enabled = slot.disabled.not())
            )
        } else {
            // Fallback for empty non-upsell slots; here primary comes from the slot itself, unlike
            // in the add-more section.
            CreateDealSlotCell(slot)
        }
    }
}

/**
 * The Spacer gets no explicit size; its bottom padding alone gives it a height of size.
 */
@Composable
private fun CreateSpacer(size: Dp) {
    Spacer(
        modifier = Modifier
            .padding(bottom = size)
            .testTag(DEAL_SUMMARY_SPACER_TAG)
    )
}

/**
 * Titles are always uppercased, so the casing of the CMS string or data.title makes no difference.
 */
@Composable
private fun CreateTitleSection(title: String) {
    Text(
        modifier = Modifier.testTag(DEAL_SUMMARY_TITLE_TAG),
        text = title.uppercase(),
        style = DomTextStyle.subHeadSubHead2,
        color = DomColor.text300
    )
}

/**
 * The top padding separates the divider from the product cell above it.
 */
@Composable
private fun ProductCellDivider() {
    HorizontalDivider(
        modifier = Modifier
            .padding(top = DomSize.large)
            .testTag(DEAL_SUMMARY_SELECTED_PRODUCT_DIVIDER_TAG),
        color = DomColor.coolGray200
    )
}

// region Helper Functions
@Composable
private fun getNextDealSlot(data: DealSummaryData, index: Int): DealSummarySlot? {
    // getOrNull turns index + 1 past the end into null instead of throwing.
    return data.dealSlots.getOrNull(index + 1)
}

@Composable
private fun getPreviousDealSlot(data: DealSummaryData, index: Int): DealSummarySlot? {
    // For index 0 this asks for -1, which getOrNull returns as null.
    return data.dealSlots.getOrNull(index - 1)
}

/**
 * A null receiver counts as having no selected product, so the nullable results of the neighbour
 * lookups can be passed straight in.
 */
@Composable
private fun DealSummarySlot?.hasSelectedProduct(): Boolean {
    return this?.selectedProduct != null
}

@Composable
private fun nextDealSlotHasSelectedProduct(data: DealSummaryData, index: Int): Boolean {
    val nextDealSlot = getNextDealSlot(data, index)
    return nextDealSlot.hasSelectedProduct()
}

@Composable
private fun previousDealSlotHasSelectedProduct(data: DealSummaryData, index: Int): Boolean {
    val previousDealSlot = getPreviousDealSlot(data, index)
    return previousDealSlot.hasSelectedProduct()
}

/**
 * Each filter keeps every slot when its flag is true and drops only its DealSlotAction type when
 * the flag is false.
 */
private fun List<DealSummarySlot>.removeUpsellQuickAddIfDisabled(enabled: Boolean) =
    filter { enabled || it.type != DealSlotAction.UPSELL_QUICK_ADD }

private fun List<DealSummarySlot>.removePendingUpsellSlotIfDisabled(enabled: Boolean) =
    filter { enabled || it.type != DealSlotAction.UPSELL_PENDING_SLOT }

/**
 * Composable because stringResource reads resources during composition. Each side becomes a
 * dom_dipping_cups string, formatted with the quantity first and then the name.
 */
@Composable
private fun List<DealSummarySelectedProductSide>.toProductSides() =
    map {
        ProductSide(
            description = stringResource(R.string.dom_dipping_cups, it.quantity, it.name),
            disclaimerIcons = it.disclaimerIcons
        )
    }

// endregion

//region Previews

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DealSummaryCompletedPreview() {
    // One build-section product plus a disabled add-more slot. isAddMoreItemsToDealEnabled is left
    // at its default; if that is false, the add-more slot is drawn in the build section as a plain
    // cell.
    val slots = listOf(
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
            selectedProduct = DealSummarySelectedProduct(
                name = "Medium (12\") Hand Tossed Pizza",
                description = "Medium 12",
                tileType = "https://cms.example/assets/sample-pizza.png",
                image = null,
                quantity = 1,
                onEditClick = null,
                onRemoveClick = null,
                sides = null,
                disclaimerIcons = null
            ),
        ),
        DealSummarySlot(
            callout = "Add More Item",
            disabled = true,
            dealSlotSection = DealSlotSection.ADD_MORE_ITEMS_TO_YOUR_DEAL,
        )
    )
    // The check icon and confirm colour appear only if isDealComplete, which is not set here, is
    // true by default.
    val data = DealSummaryData(
        title = "YOUR DEAL",
        description = "1 of 1 item added",
        dealSlots = slots,
        isDealFulfillmentEnabled = true,
    )

    DealSummary(
        data = data,
        onSetLoadingIndex = {}
    )
}


@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DealSummaryCompletedWithAddMoreItemsSectionPreview() {
    // Slots for the two-section case: a product in the build section and an enabled slot marked
    // for the add-more section.
    val slots = listOf(
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
            selectedProduct = DealSummarySelectedProduct(
                name = "Medium (12\") Hand Tossed Pizza",
                description = "Medium 12",
                tileType = "https://cms.example/assets/sample-pizza.png",
                image = null,
                quantity = 1,
                onEditClick = null,
                onRemoveClick = null,
                sides = null,
                disclaimerIcons = null
            ),
        ),
        DealSummarySlot(
            callout = "Add More Item",
            disabled = false,
            dealSlotSection = DealSlotSection.ADD_MORE_ITEMS_TO_YOUR_DEAL,
        )
    )
    // Both flags are set, so the product is drawn under the header and the second slot appears
    // under the CMS add-more title.
    val data = DealSummaryData(
        title = "YOUR DEAL",
        description = "1 of 1 item added",
        dealSlots = slots,
        isDealFulfillmentEnabled = true,
        isAddMoreItemsToDealEnabled = true,
        isDealComplete = true
    )

    DealSummary(
        data = data,
        onSetLoadingIndex = {}
    )
}

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DealSummarySlotsWithProductInSecondPreview() {
    // Empty, product, product, empty, disabled. Tracing CreateSlots gives: no spacer, then regular
    // with a divider under the first product, then large, large and regular, so this covers both
    // spacer sizes and a divider between consecutive products.
    val slots = listOf(
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
        ),
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
            selectedProduct = DealSummarySelectedProduct(
                name = "Medium (12\") Hand Tossed Pizza",
                description = "Medium 12",
                tileType = "https://cms.example/assets/sample-pizza.png",
                image = null,
                quantity = 1,
                onEditClick = null,
                onRemoveClick = null,
                sides = null,
                disclaimerIcons = null
            ),
        ),
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
            selectedProduct = DealSummarySelectedProduct(
                name = "Medium (12\") Hand Tossed Pizza",
                description = "Medium 12",
                tileType = "https://cms.example/assets/sample-pizza.png",
                image = null,
                quantity = 1,
                onEditClick = null,
                onRemoveClick = null,
                sides = null,
                disclaimerIcons = null
            ),
        ),
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
        ),
        DealSummarySlot(
            callout = "Add More Item",
            disabled = true,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
        )
    )
    val data = DealSummaryData(
        title = "YOUR DEAL",
        description = "4 item needs to be added",
        dealSlots = slots,
    )

    DealSummary(
        data = data,
        onSetLoadingIndex = {}
    )
}

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DealSummarySlotsWithProductPreview() {
    // Products and empty slots alternate, so no divider is drawn and a large spacer follows each
    // product.
    val slots = listOf(
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
            selectedProduct = DealSummarySelectedProduct(
                name = "Medium (12\") Hand Tossed Pizza",
                description = "Medium 12",
                tileType = "https://cms.example/assets/sample-pizza.png",
                quantity = 1,
                image = null,
                onEditClick = null,
                onRemoveClick = null,
                sides = null,
                disclaimerIcons = null
            ),
        ),
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
        ),
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
            selectedProduct = DealSummarySelectedProduct(
                name = "Medium (12\") Hand Tossed Pizza",
                description = "Medium 12",
                tileType = "https://cms.example/assets/sample-pizza.png",
                quantity = 1,
                image = null,
                onEditClick = null,
                onRemoveClick = null,
                sides = null,
                disclaimerIcons = null
            ),
        ),
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
        ),
        DealSummarySlot(
            callout = "Add More Item",
            disabled = true,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
        )
    )
    val data = DealSummaryData(
        title = "YOUR DEAL",
        description = "4 item needs to be added",
        dealSlots = slots
    )

    DealSummary(
        data = data,
        onSetLoadingIndex = {}
    )
}

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DealSummarySlotsWithoutProductPreview() {
    // Only empty slots, so every gap is regular and no product cell or divider appears.
    val slots = listOf(
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
        ),
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
        ),
        DealSummarySlot(
            callout = "Add More Item",
            disabled = true,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
        )
    )
    val data = DealSummaryData(
        title = "YOUR DEAL",
        description = "4 item needs to be added",
        dealSlots = slots
    )

    DealSummary(
        data = data,
        onSetLoadingIndex = {}
    )
}


@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DealSummaryWithoutSlotsPreview() {
    // Three consecutive products, with canRemove false on the second and canEdit false on the
    // third, so dividers appear under the first two and the button visibility flags can be
    // checked.
    val slots = listOf(
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
            selectedProduct = DealSummarySelectedProduct(
                name = "Medium (12\") Hand Tossed Pizza",
                description = "Medium 12",
                tileType = "https://cms.example/assets/sample-pizza.png",
                quantity = 1,
                image = null,
                onEditClick = null,
                onRemoveClick = null,
                sides = null,
                disclaimerIcons = null
            ),
        ),
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
            selectedProduct = DealSummarySelectedProduct(
                name = "Medium (12\") Hand Tossed Pizza",
                description = "Medium 12",
                tileType = "https://cms.example/assets/sample-pizza.png",
                quantity = 1,
                canRemove = false,
                image = null,
                onEditClick = null,
                onRemoveClick = null,
                sides = null,
                disclaimerIcons = null
            )
        ),
        DealSummarySlot(
            callout = "Add Item",
            disabled = false,
            dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL,
            selectedProduct = DealSummarySelectedProduct(
                name = "Medium (12\") Hand Tossed Pizza",
                description = "Medium 12",
                tileType = "https://cms.example/assets/sample-pizza.png",
                quantity = 1,
                canEdit = false,
                image = null,
                onEditClick = null,
                onRemoveClick = null,
                sides = null,
                disclaimerIcons = null
            )
        )
    )
    val data = DealSummaryData(
        title = "YOUR DEAL",
        description = "4 item needs to be added",
        dealSlots = slots
    )

    DealSummary(
        data = data,
        onSetLoadingIndex = {}
    )
}

//endregion

//region Tags

const val DEAL_SUMMARY_TAG = "dealSummary"
/**
 * Test tags for the composables above. All spacers share one tag, as do all product dividers, so
 * tests must count nodes instead of picking a single one.
 */
const val DEAL_SUMMARY_TITLE_TAG = "dealSummaryTitle"
const val DEAL_SUMMARY_DESCRIPTION_TAG = "dealSummaryDescription"
const val DEAL_SUMMARY_COMPLETE_ICON_TAG = "dealSummaryCompleteIcon"
const val DEAL_SUMMARY_SELECTED_PRODUCT_DIVIDER_TAG = "dealSummarySelectedProductDivider"
const val DEAL_SUMMARY_SPACER_TAG = "dealSummarySpacer"

//endregion
