/*
 * Renders one cart line as a Compose cell: an 80dp product image card, a text block with title,
 * price, notes and sides, and a row of quantity, edit, remove and round-up controls. An optional
 * inline upsell call to action sits below that row. ProductCell first derives an effective
 * ProductCellState, overriding some flags when the line's sku equals ST_JUDE_SKU, and every branch
 * below reads that derived state. All user input goes out through the nullable callbacks in
 * ProductCellAction, and the edit and remove icon buttons also report through
 * ComponentClickedCallback. The preview functions at the end render the cell with fixed sample
 * data in several states.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButton
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonAction
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonState
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTA
import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTAActionState
import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTAState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.quantityEditor.QuantityEditor
import com.bralenor.dompiecraftdsm.extensions.AnimatedVisibilityIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.extensions.AnimatedVisibilityIfNotNullOrEmpty
import com.bralenor.dompiecraftdsm.extensions.ShowIfNotNull
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Compared with the data's sku using exact, case-sensitive equality, so any other spelling takes
 * the normal cart-line path.
 */
const val ST_JUDE_SKU = "STJUDERU"

/**
 * Square frame for the product image; the shape and 1dp border below style that same OutlinedCard.
 */
val CARD_SIZE = 80.dp
val CARD_SHAPE = RoundedCornerShape(8.dp)
val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder
val CARD_BORDER_SIZE = 1.dp

/**
 * The icon is drawn at 24dp inside an icon button whose size is 35dp, or 30dp when isSmallScreen
 * reports a narrow width.
 */
private val CART_ICON_BUTTON_SIZE = 24.dp
private val OUTLINED_ICON_BUTTON_SIZE = 35.dp
private val OUTLINED_ICON_BUTTON_SIZE_SMALL = 30.dp
private val OUTLINED_ICON_BUTTON_BORDER_SIZE = 2.dp

/**
 * index is used only to build per-row test tags such as "productCellTag2" and is passed to the
 * shimmer, so callers rendering a list should give each row a distinct index to keep tags unique.
 */
@Composable
fun ProductCell(
    modifier: Modifier = Modifier,
    productCellData: ProductCellData,
    productCellAction: ProductCellAction,
    state: ProductCellState = ProductCellState(),
    index: Int = 0
) {
    // A St. Jude donation line cannot be edited and only shows the round-up checkbox when a control is provided
    val cellState = if (productCellData.sku == ST_JUDE_SKU && state.shouldDisplayStJudeCartChanges) {
        // copy keeps every other caller flag, such as showRemoveButton, unchanged. The checkbox
        // flag is recomputed rather than merged: a caller passing true with a null
        // customerProfileFlagControl gets false, which lets the plain quantity text path show
        // instead.
        state.copy(
            showEditButton = false,
            editableQuantity = false,
            shouldShowUpdateStJudeAlwaysRoundUpCheckbox = productCellData.customerProfileFlagControl != null
        )
    } else {
        // Any other sku, or shouldDisplayStJudeCartChanges set to false, keeps the caller's state
        // as is, including any round-up checkbox flag the caller set.
        state
    }
    // LocalContext can only be read during composition, so it is captured here and later handed to
    // customInnerDescription for the text block's accessibility label.
    val context = LocalContext.current
    // The caller's modifier is not applied to this box; the box only measures the incoming
    // constraints so isSmallScreen can read maxWidth.
    BoxWithConstraints {
        // Example: a 280dp wide slot gives true, so spacers use DomSize.xSmall and icon buttons
        // shrink to 30dp; exactly 300dp gives false because the test is a strict less-than.
        val smallScreen = isSmallScreen()
        // Inside run, bare names such as editableQuantity and showEditButton resolve to cellState,
        // so the sku override above applies; reading state directly here would bypass it.
        cellState.run {
            // While the whole cell is loading, only the shimmer is drawn, and every data field,
            // including price and callbacks, goes unused.
            if (showProductCellLoadingState) {
                ProductCellShimmer(
                    modifier = modifier.padding(bottom = DomSize.regular),
                    index = index
                )
            } else {
                // The caller's modifier lands on this outer Column, so the padding and sizing they
                // pass frame the image row and the upsell CTA together.
                Column(
                    modifier = modifier.testTag("productCellTag$index")
                ) {
                    Row {
                        OutlinedCard(
                            modifier = Modifier
                                .size(CARD_SIZE),
                            shape = CARD_SHAPE,
                            colors = CardDefaults.outlinedCardColors(
                                containerColor = DomColor.regularSecondaryBackground
                            ),
                            elevation = DomElevation.card,
                            border = BorderStroke(CARD_BORDER_SIZE, CARD_BORDER_COLOR),
                        ) {
                            DOMAsyncImage(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(DomColor.regularSecondaryBackground)
                                    .testTag("imageTag$index"),
                                data = DOMAsyncImageData(
                                    productCellData.imagePath,
                                    imageParams = productCellData.imageParams
                                )
                            )
                        }
                        // The gap between image and text narrows on small screens, matching the
                        // smaller icon buttons further down.
                        Spacer(modifier = Modifier.width(if (smallScreen) DomSize.xSmall else DomSize.small))
                        Column {
                            // When customInnerDescription yields a non-empty string, this whole
                            // block becomes one focusable heading node read as that string.
                            // Otherwise the title, notes and sides keep their own semantics.
                            Column(
                                modifier = Modifier.applyInnerDescription(customInnerDescription(context))
                            ) {
                                // The price-loading flag and the raw price both go to
                                // ProductTitle, so a loading price is drawn there and not
                                // elsewhere in this cell.
                                ProductTitle(
                                    title = productCellData.title,
                                    showDeal = showPrice,
                                    saltWarning = showSaltWarning,
                                    isLoading = showPriceLoadingState,
                                    price = productCellData.price,
                                    disclaimers = productCellData.disclaimerIcons,
                                    priceColor = productCellData.priceColor,
                                    animateDeal = productCellData.showDealIcon
                                )
                                // Special instructions, description and calories each animate in
                                // or out on their own, so a cell with only a title collapses to
                                // just the header.
                                AnimatedVisibilityIfNotNullOrBlank(productCellData.specialInstructions) {
                                    Text(
                                        text = it
                                    )
                                }
                                AnimatedVisibilityIfNotNullOrBlank(productCellData.description) {
                                    Text(
                                        text = it
                                    )
                                }
                                AnimatedVisibilityIfNotNullOrBlank(productCellData.calories) {
                                    Text(
                                        text = it
                                    )
                                }
                                // Each side's description is drawn on its own line. A null or
                                // empty sides list hides the whole group.
                                AnimatedVisibilityIfNotNullOrEmpty(productCellData.sides) {
                                    Column {
                                        it.forEach { side ->
                                            Text(
                                                text = side.description
                                            )
                                        }
                                    }
                                }
                            }
                            // Fixed gap separating the descriptive block from the control row,
                            // kept whether or not any optional text was shown.
                            Spacer(modifier = Modifier.height(DomSize.medium))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The editor is given the min and max bounds from the data, and
                                // each change is forwarded with the new and the previous value.
                                // With a null onQuantityChanged the change reaches no caller. The
                                // title falls back to an empty label when it is null.
                                if (editableQuantity) {
                                    QuantityEditor(
                                        labelName = productCellData.title.orEmpty(),
                                        quantity = productCellData.initialQuantity,
                                        minimum = productCellData.minQuantity,
                                        maximum = productCellData.maxQuantity,
                                        minusLabel = customMinusPlusLabels,
                                        plusLabel = customMinusPlusStateDescriptions,
                                        onQuantityChanged = { quantity, previousQuantity ->
                                            productCellAction.onQuantityChanged?.invoke(
                                                quantity,
                                                previousQuantity
                                            )
                                        }
                                    )
                                } else {
                                    // Read-only quantity text needs three things: no round-up
                                    // checkbox, showQuantity set, and a quantity that passes
                                    // TakeIfNotNullOrBlank. An override-path line with a control
                                    // therefore never shows "Qty: 1" even when quantity is set.
                                    if (!shouldShowUpdateStJudeAlwaysRoundUpCheckbox && productCellData.showQuantity) {
                                        productCellData.quantity.TakeIfNotNullOrBlank {
                                            Text(
                                                text = it,
                                                modifier = Modifier
                                                    .testTag("quantityTag$index")
                                                    .semantics {
                                                        // The spoken description replaces the visible text
                                                        // only when quantityContentDescription is non-null;
                                                        // otherwise the quantity is announced as written.
                                                        productCellData.quantityContentDescription?.let { description ->
                                                            contentDescription = description
                                                        }
                                                    },
                                                color = DomColor.text300,
                                                style = DomTextStyle.bodyBody2
                                            )
                                        }
                                    }
                                }

                                // The label Row takes weight 1f so it fills the free width and
                                // pushes the edit, toggle and remove controls to the end. Its text
                                // falls back to empty when the control or its label is null.
                                if (shouldShowUpdateStJudeAlwaysRoundUpCheckbox && !isStJudeAlwaysRoundUpUpdating) {
                                    Row(
                                        modifier = Modifier.weight(1f),
                                        horizontalArrangement = Arrangement.SpaceEvenly,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = productCellData.customerProfileFlagControl?.checkBoxLabel.orEmpty(),
                                            modifier = Modifier.testTag("stJudeAlwaysRoundUpCheckboxTag"),
                                            color = DomColor.text300,
                                            style = DomTextStyle.bodyBody2
                                        )
                                    }
                                } else if (shouldShowUpdateStJudeAlwaysRoundUpCheckbox) {
                                    // While the round-up value is updating, the label and toggle
                                    // are both replaced by this shimmer.
                                    ProductCellStJudeRowShimmer()
                                }
                                // This weighted Spacer is what pushes the trailing buttons right
                                // on lines without the checkbox. When the checkbox is shown and
                                // updating, neither this Spacer nor the weighted label Row is
                                // emitted.
                                if (!shouldShowUpdateStJudeAlwaysRoundUpCheckbox) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                                // Animating visibility keeps the slot's show and hide smooth; the
                                // override path forces showEditButton false, so it stays hidden
                                // for those lines.
                                AnimatedVisibility(visible = showEditButton) {
                                    // The icon variant calls onEditButtonClick and then notifies
                                    // ComponentClickedCallback with the edit text and title joined
                                    // by a space, e.g. "Edit ExtravaganZZa". The text variant
                                    // passes that same string to the clickable extension.
                                    if (showEditRemoveIconButtons) {
                                        IconButton(
                                            onClick = {
                                                productCellAction.onEditButtonClick?.invoke()
                                                ComponentClickedCallback.notifyClick(
                                                    "${productCellData.buttonEditText} ${productCellData.title}"
                                                )
                                            },
                                            modifier = Modifier
                                                .size(
                                                    if (smallScreen) OUTLINED_ICON_BUTTON_SIZE_SMALL
                                                    else OUTLINED_ICON_BUTTON_SIZE
                                                )
                                                .testTag("outlinedEditButtonTag$index")
                                        ) {
                                            // contentDescription reuses the button's visible edit
                                            // text, so the icon is announced with the same word
                                            // the text variant would show.
                                            Icon(
                                                painter = painterResource(R.drawable.dom_cart_edit_icon_new),
                                                contentDescription = productCellData.buttonEditText,
                                                modifier = Modifier.size(CART_ICON_BUTTON_SIZE),
                                                tint = DomColor.blue
                                            )
                                        }
                                    } else {
                                        Text(
                                            text = productCellData.buttonEditText,
                                            modifier = Modifier
                                                .clickable("${productCellData.buttonEditText} ${productCellData.title}") {
                                                    // The text variant calls onEditButtonClick itself,
                                                    // and a null handler makes the tap do nothing here.
                                                    productCellAction.onEditButtonClick?.invoke()
                                                }
                                                .testTag("editButtonTag$index"),
                                            color = DomColor.blue,
                                            style = DomTextStyle.bodyBody1BoldUnderline
                                        )
                                    }
                                }
                                // Shown under the same condition as the label Row above, so label
                                // and toggle appear and disappear together. The toggle's new value
                                // is passed straight to onAlwaysRoundUpCheckboxClick.
                                if (shouldShowUpdateStJudeAlwaysRoundUpCheckbox && !isStJudeAlwaysRoundUpUpdating) {
                                    ToggleButton(
                                        modifier = Modifier.padding(start = DomSize.small),
                                        state = ToggleButtonState(true, isStJudeAlwaysRoundUpChecked),
                                        action = ToggleButtonAction {
                                            productCellAction.onAlwaysRoundUpCheckboxClick?.invoke(it)
                                        }
                                    )
                                }
                                // This spacer is emitted even when the remove button is hidden, so
                                // the row always ends with this gap.
                                Spacer(modifier = Modifier.width(if (smallScreen) DomSize.xSmall else DomSize.small))
                                // The icon variant ignores showRemoveIcons and is shown whenever
                                // showRemoveButton is true. The text variant below also needs
                                // showRemoveIcons.
                                AnimatedVisibility(visible = showRemoveButton) {
                                    if (showEditRemoveIconButtons) {
                                        // The onClick handler invokes onRemoveButtonClick and then
                                        // reports "Remove" plus the title to
                                        // ComponentClickedCallback, in that order.
                                        IconButton(
                                            onClick = {
                                                productCellAction.onRemoveButtonClick?.invoke()
                                                ComponentClickedCallback.notifyClick(
                                                    "${productCellData.buttonRemoveText} ${productCellData.title}"
                                                )
                                            },
                                            modifier = Modifier
                                                .size(
                                                    if (smallScreen) OUTLINED_ICON_BUTTON_SIZE_SMALL
                                                    else OUTLINED_ICON_BUTTON_SIZE
                                                )
                                                .clickable("${productCellData.buttonRemoveText} ${productCellData.title}") {
                                                    productCellAction.onRemoveButtonClick?.invoke()
                                                }
                                                .testTag("outlinedRemoveButtonTag$index")
                                        ) {
                                            Icon(
                                                painter = painterResource(R.drawable.dom_cart_trash_can_icon_new),
                                                contentDescription = productCellData.buttonRemoveText,
                                                modifier = Modifier.size(CART_ICON_BUTTON_SIZE),
                                                tint = DomColor.blue
                                            )
                                        }
                                    } else {
                                        // With text buttons, showRemoveIcons gates the remove link
                                        // even when showRemoveButton is true, so the
                                        // AnimatedVisibility slot can be visible yet empty.
                                        if (productCellData.showRemoveIcons) {
                                            Text(
                                                text = productCellData.buttonRemoveText,
                                                modifier = Modifier
                                                    .clickable("${productCellData.buttonRemoveText} ${productCellData.title}") {
                                                        productCellAction.onRemoveButtonClick?.invoke()
                                                    }
                                                    .testTag("removeButtonTag$index"),
                                                color = DomColor.blue,
                                                style = DomTextStyle.bodyBody1BoldUnderline
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The upsell CTA is right-aligned under the whole cell and appears only when
                    // inlineUpsellCTAState is non-null. Accepting it calls onAcceptInlineUpsell
                    // with no arguments.
                    ShowIfNotNull(productCellData.inlineUpsellCTAState) {
                        AddInlineUpsellCTA(
                            modifier = Modifier
                                .padding(top = DomSize.medium)
                                .align(Alignment.End),
                            state = it,
                            action = AddInlineUpsellCTAActionState(
                                onClick = {
                                    productCellAction.onAcceptInlineUpsell?.invoke()
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Makes the element a single focusable node whose semantics are replaced by [description], when one is given.
 */
private fun Modifier.applyInnerDescription(description: String?): Modifier =
    if (description.isNullOrEmpty()) this else focusable(true).clearAndSetSemantics {
        // The calls here run inside the replaced semantics block, before the description is
        // set, so any description they write is overwritten by the one below.
        heading()
        isTraversalGroup = true
        contentDescription = description
    }

/**
 * Needs BoxWithConstraintsScope to read maxWidth, so it can only be called inside a
 * BoxWithConstraints content block, as ProductCell does.
 */
private fun BoxWithConstraintsScope.isSmallScreen(): Boolean {
    return maxWidth < 300.dp
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
fun ProductCellPreview() {
    // Apart from showSaltWarning, this preview uses the default ProductCellState, so which
    // controls appear follows that class's defaults. The sample data carries an upsell CTA and two
    // disclaimer icons.
    ProductCell(
        modifier = Modifier.padding(
            start = DomSize.large,
            top = DomSize.medium,
            end = DomSize.large,
            bottom = DomSize.medium
        ),
        productCellData = ProductCellData(
            sku = "12345",
            title = "ExtravaganZZa",
            description = "Medium 12\" Hand Tossed CrustPeppers",
            calories = "270 Calories / 1 slice (1/8 of pizza)",
            price = "$16.99",
            buttonEditText = "Edit",
            buttonRemoveText = "Remove",
            initialQuantity = 1,
            minQuantity = 1,
            maxQuantity = 5,
            imagePath = "https://cdn.example/cms/assets/6520787f-aad4-451b-8558-e286b20f5dab?im=Resize=(300,300)",
            imageParams = null,
            inlineUpsellCTAState = AddInlineUpsellCTAState("lorem ipsum for $1,99"),
            disclaimerIcons = listOf("sugar-warning", "salt-warning")
        ),
        productCellAction = ProductCellAction(onAlwaysRoundUpCheckboxClick = {}),
        state = ProductCellState(showSaltWarning = true)
    )
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
fun ProductCellWithButtonsPreview() {
    // Same data as the basic preview, with showEditRemoveIconButtons set so edit and remove render
    // as the icon buttons instead of underlined text.
    ProductCell(
        modifier = Modifier.padding(
            start = DomSize.large,
            top = DomSize.medium,
            end = DomSize.large,
            bottom = DomSize.medium
        ),
        productCellData = ProductCellData(
            sku = "12345",
            title = "ExtravaganZZa",
            description = "Medium 12\" Hand Tossed CrustPeppers",
            calories = "270 Calories / 1 slice (1/8 of pizza)",
            price = "$16.99",
            buttonEditText = "Edit",
            buttonRemoveText = "Remove",
            initialQuantity = 1,
            minQuantity = 1,
            maxQuantity = 5,
            imagePath = "https://cdn.example/cms/assets/6520787f-aad4-451b-8558-e286b20f5dab?im=Resize=(300,300)",
            imageParams = null,
            inlineUpsellCTAState = AddInlineUpsellCTAState("lorem ipsum dolor sit amet consecteur $1.99"),
            disclaimerIcons = listOf("sugar-warning", "salt-warning")
        ),
        productCellAction = ProductCellAction(onAlwaysRoundUpCheckboxClick = {}),
        state = ProductCellState(
            showSaltWarning = true,
            showEditRemoveIconButtons = true
        )
    )
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
fun ProductCellLargeTitlePreview() {
    // A long title checks how the header wraps beside the fixed 80dp image card; the other fields
    // match the basic preview.
    ProductCell(
        modifier = Modifier.padding(
            start = DomSize.large,
            top = DomSize.medium,
            end = DomSize.large,
            bottom = DomSize.medium
        ),
        productCellData = ProductCellData(
            sku = "12345",
            title = "Specialty Chicken - Spicy - Jalapeno",
            description = "Medium 12\" Hand Tossed CrustPeppers",
            calories = "270 Calories / 1 slice (1/8 of pizza)",
            price = "$16.99",
            buttonEditText = "Edit",
            buttonRemoveText = "Remove",
            initialQuantity = 1,
            minQuantity = 1,
            maxQuantity = 5,
            imagePath = "https://cdn.example/cms/assets/6520787f-aad4-451b-8558-e286b20f5dab?im=Resize=(300,300)",
            imageParams = null,
            disclaimerIcons = listOf("sugar-warning", "salt-warning")
        ),
        productCellAction = ProductCellAction(onAlwaysRoundUpCheckboxClick = {}),
        state = ProductCellState(showSaltWarning = true)
    )
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
fun ProductCellPreviewDDP() {
    // editableQuantity is false, so the QuantityEditor is replaced by the "Qty: 1" text, subject
    // to showQuantity and the round-up checkbox rule.
    ProductCell(
        modifier = Modifier.padding(
            start = DomSize.large,
            top = DomSize.medium,
            end = DomSize.large,
            bottom = DomSize.medium
        ),
        productCellData = ProductCellData(
            sku = "12345",
            title = "ExtravaganZZa",
            description = "Medium 12\" Hand Tossed CrustPeppers",
            calories = "270 Calories / 1 slice (1/8 of pizza)",
            price = "$16.99",
            quantity = "Qty: 1",
            buttonEditText = "Edit",
            buttonRemoveText = "Remove",
            initialQuantity = 1,
            minQuantity = 1,
            maxQuantity = 5,
            imagePath = "https://cdn.example/cms/assets/6520787f-aad4-451b-8558-e286b20f5dab?im=Resize=(300,300)",
            imageParams = null,
            disclaimerIcons = listOf("sugar-warning", "salt-warning")
        ),
        productCellAction = ProductCellAction(onAlwaysRoundUpCheckboxClick = {}),
        state = ProductCellState(
            shouldDisplayStJudeCartChanges = false,
            editableQuantity = false,
            showSaltWarning = true
        )
    )
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
fun ProductCellLoadingStatePreviewDDP() {
    // showProductCellLoadingState is true, so only ProductCellShimmer renders, and all the sample
    // data is ignored.
    ProductCell(
        modifier = Modifier.padding(
            start = DomSize.large,
            top = DomSize.medium,
            end = DomSize.large,
            bottom = DomSize.medium
        ),
        productCellData = ProductCellData(
            sku = "12345",
            title = "ExtravaganZZa",
            description = "Medium 12\" Hand Tossed CrustPeppers",
            calories = "270 Calories / 1 slice (1/8 of pizza)",
            price = "$16.99",
            quantity = "Qty: 1",
            buttonEditText = "Edit",
            buttonRemoveText = "Remove",
            initialQuantity = 1,
            minQuantity = 1,
            maxQuantity = 5,
            imagePath = "https://cdn.example/cms/assets/6520787f-aad4-451b-8558-e286b20f5dab?im=Resize=(300,300)",
            imageParams = null,
            disclaimerIcons = listOf("sugar-warning", "salt-warning")
        ),
        productCellAction = ProductCellAction(onAlwaysRoundUpCheckboxClick = {}),
        state = ProductCellState(
            shouldDisplayStJudeCartChanges = false,
            editableQuantity = false,
            showSaltWarning = true,
            showPriceLoadingState = true,
            showProductCellLoadingState = true
        )
    )
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
fun PriceLoadingStatePreviewDDP() {
    // The price is loading, quantity is null with showQuantity false so no quantity text appears,
    // and one side entry exercises the sides list. Icon buttons are used for edit and remove.
    ProductCell(
        modifier = Modifier.padding(
            start = DomSize.large,
            top = DomSize.medium,
            end = DomSize.large,
            bottom = DomSize.medium
        ),
        productCellData = ProductCellData(
            sku = "12345",
            title = "ExtravaganZZa",
            description = "Medium 12\" Hand Tossed CrustPeppers",
            calories = "270 Calories / 1 slice (1/8 of pizza)",
            price = "$16.99",
            quantity = null,
            sides = listOf(ProductSide("Side 1", "", listOf("sugar-warning"))),
            buttonEditText = "Edit",
            buttonRemoveText = "Remove",
            initialQuantity = 1,
            minQuantity = 1,
            maxQuantity = 5,
            imagePath = "https://cdn.example/cms/assets/6520787f-aad4-451b-8558-e286b20f5dab?im=Resize=(300,300)",
            imageParams = null,
            disclaimerIcons = listOf("sugar-warning", "salt-warning"),
            showQuantity = false
        ),
        productCellAction = ProductCellAction(onAlwaysRoundUpCheckboxClick = {}),
        state = ProductCellState(
            shouldDisplayStJudeCartChanges = false,
            showEditButton = true,
            showRemoveButton = true,
            editableQuantity = false,
            showSaltWarning = true,
            showPriceLoadingState = true,
            showProductCellLoadingState = false,
            showEditRemoveIconButtons = true
        )
    )
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
fun PriceLoadingStatePreviewStJude() {
    // The sku equals ST_JUDE_SKU and shouldDisplayStJudeCartChanges is true, so the override runs.
    // Because a control is given, the checkbox flag stays true, editing is off, the edit button is
    // hidden and the quantity text is suppressed.
    ProductCell(
        modifier = Modifier.padding(
            start = DomSize.large,
            top = DomSize.medium,
            end = DomSize.large,
            bottom = DomSize.medium
        ),
        productCellData = ProductCellData(
            sku = ST_JUDE_SKU,
            title = "St. Jude Donation",
            description = "",
            calories = null,
            price = "$0.24",
            quantity = "Qty: 1",
            buttonEditText = "Edit",
            buttonRemoveText = "Remove",
            initialQuantity = 1,
            minQuantity = 1,
            maxQuantity = 1,
            imagePath = "https://cdn.example/cms/assets/6520787f-aad4-451b-8558-e286b20f5dab?im=Resize=(300,300)",
            imageParams = null,
            disclaimerIcons = null,
            customerProfileFlagControl = CartStJudeAlwaysRoundUpControl(
                true,
                "Always donate my change to St. Jude"
            )
        ),
        productCellAction = ProductCellAction(onAlwaysRoundUpCheckboxClick = {}),
        state = ProductCellState(
            shouldDisplayStJudeCartChanges = true,
            showEditButton = false,
            editableQuantity = false,
            showSaltWarning = false,
            showPriceLoadingState = true,
            showProductCellLoadingState = false,
            shouldShowUpdateStJudeAlwaysRoundUpCheckbox = true
        )
    )
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
fun ProductCellSpecialInstructionsPreview() {
    // specialInstructions is set, so its line appears above the description inside the text block.
    ProductCell(
        modifier = Modifier.padding(
            start = DomSize.large,
            top = DomSize.medium,
            end = DomSize.large,
            bottom = DomSize.medium
        ),
        productCellData = ProductCellData(
            sku = "12345",
            title = "ExtravaganZZa",
            specialInstructions = "Well Done, Square Cut",
            description = "Medium 12\" Hand Tossed CrustPeppers",
            calories = "270 Calories / 1 slice (1/8 of pizza)",
            price = "$16.99",
            buttonEditText = "Edit",
            buttonRemoveText = "Remove",
            initialQuantity = 1,
            minQuantity = 1,
            maxQuantity = 5,
            imagePath = "https://cdn.example/cms/assets/6520787f-aad4-451b-8558-e286b20f5dab?im=Resize=(300,300)",
            imageParams = null,
            disclaimerIcons = listOf("sugar-warning", "salt-warning")
        ),
        productCellAction = ProductCellAction(onAlwaysRoundUpCheckboxClick = {}),
        state = ProductCellState(showSaltWarning = true)
    )
}
