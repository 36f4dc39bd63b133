/*
 * Renders one cart line item as a ProductCell and connects its quantity, edit, remove, upsell and
 * round-up actions to CartViewModel. CartProductCell reads the view model's uiState and keeps
 * local state for the shown quantity and two loading flags. It turns the ProductModel into cell
 * data through toProductCellData, toSides and productPrice, and passes that data with a
 * ProductCellAction to the cell. Quantity changes and removals update local state first, then call
 * the view model, whose onSuccess and onError callbacks correct that state.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogCartUIState
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogData
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogState
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.domain.models.cart.Side
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domcommons.presentation.fullscreen.DealData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTAState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.productCell.ProductCell
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellAction
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellData
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellState
import com.bralenor.dompiecraftdsm.components.productCell.ProductSide
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.tokens.DomSize
import kotlinx.coroutines.flow.map

const val KEEP_SHOPPING_BUTTON_TAG = "keepShoppingButton"
/**
 * Both quantity bounds go into ProductCellData as minQuantity and maxQuantity, so the cell is
 * given the range 1 to 25.
 */
private const val MIN_QUANTITY = 1
private const val MAX_QUANTITY = 25
const val MAX_CHARACTERS = 25
const val SUBMIT_BUTTON_EMPTY_TEXT = ""

@Composable
fun CartProductCell(
    productModel: ProductModel,
    viewModel: CartViewModel,
    fullScreenDelegate: FullScreenDelegate,
    index: Int = 0,
) {
    // Every new uiState emission recomposes this cell, which rebuilds the data, the dialog text
    // and the cell state below.
    val uiState by viewModel.uiState.collectAsState()
    val title = cmsString(DOMCMSEnumKeys.CART)
    // The warning shows only when the cart-wide flag is on and the product's own
    // sodiumWarningEnabled also passes isTrue.
    val isSaltWarningEnabled = uiState.isSaltWarningEnabled && productModel.sodiumWarningEnabled.isTrue()
    // Keyed on productModel too: the price shimmer of a quantity change ends when the cart brings the updated product.
    var showQtyBottomSheet by remember(productModel) { mutableStateOf(false) }
    // This flag is not keyed on productModel, unlike the two states around it, so a new product
    // alone does not clear it. In this code only the remove call's onError sets it back to false.
    val isRemoveProduct = remember { mutableStateOf(false) }
    // The quantity starts from the model and resets whenever productModel changes, so a fresh cart
    // value replaces any local quantity that was shown before.
    var quantity by remember(productModel) { mutableIntStateOf(productModel.quantity) }

    // This holds the code of the cart's first deal, or null when the cart has no deals or the flow
    // has not yet emitted. It is sent as dealUUID with quantity updates and removals.
    val dealCode = viewModel.uiState.map { it.cart.cartDeal.firstOrNull()?.code }.collectAsState(initial = null)

    // The data is built from the local quantity, not productModel.quantity, so a stepper change
    // shows at once before the view model replies.
    val data =
        productModel.toProductCellData(
            quantity = quantity,
            state =
                viewModel.buildInlineUpsellCTAState(
                    productModel.inlineUpsell,
                    uiState.shouldShowCartInlineUpsell,
                ),
        )

    // The product name fills the remove message's parameter, with an empty string when the name is
    // null.
    val removeItemDialogData =
        RemoveItemDialogData(
            title = cmsString(DOMCMSEnumKeys.ALERT_MESSAGE_REMOVE_PRODUCT, productModel.name ?: ""),
            firstActionText = cmsString(DOMCMSEnumKeys.REMOVE_ITEM),
            thirdActionText = cmsString(DOMCMSEnumKeys.CANCEL),
        )

    // mergeDescendants makes accessibility services treat the whole cell as one node.
    val rowModifier =
        Modifier
            .padding(horizontal = DomSize.large)
            .semantics(mergeDescendants = true) {}

    // On a quantity change, the price loading flag and the new quantity are set before the
    // request. onSuccess then applies the quantity the view model returns, and onError only ends
    // the price loading.
    val action =
        ProductCellAction(
            onQuantityChanged = { prev, quant ->
                showQtyBottomSheet = true
                quantity = quant
                viewModel.updateCartProductQuantity(
                    product = productModel,
                    prevQuantity = prev,
                    quantity = quant,
                    onSuccess = { quantity = it },
                    dealUUID = dealCode.value,
                    onError = { showQtyBottomSheet = false },
                )
            },
            onEditButtonClick = {
                val fullScreenData =
                    FullScreenData(
                        title = title,
                        subTitle = productModel.name,
                        dealData =
                            DealData(
                                prodInstanceId = productModel.id,
                            ),
                    )
                FullScreenState.MENU.fullScreenArgs =
                    FullScreenArgs.MENUProductBuilder(
                        fullScreenData = fullScreenData,
                        productCode = productModel.productCode,
                        productTitle = productModel.name ?: "",
                        isEditMode = true,
                        openBuilderForFlow = BuilderFlowEnum.FROM_CART_EDIT_ITEM,
                    )
                fullScreenDelegate.open(FullScreenState.MENU)
            },
            onRemoveButtonClick = {
                viewModel.updateRemoveItemDialog(
                    removeDialogUIState(viewModel, removeItemDialogData) {
                        // The old quantity must be read before quantity is set to 0, or
                        // removeCartProduct would be sent 0 instead of the amount being removed.
                        val prevQuantity = quantity
                        isRemoveProduct.value = true
                        quantity = 0
                        viewModel.removeCartProduct(
                            product = productModel,
                            quantity = prevQuantity,
                            onSuccess = { quantity = it },
                            dealUUID = dealCode.value,
                            onError = { isRemoveProduct.value = false },
                        )
                        // This call runs right after the removal request starts, without waiting
                        // for onSuccess or onError.
                        viewModel.updateRemoveItemDialog()
                    },
                )
            },
            onAcceptInlineUpsell = {
                viewModel.applyInlineUpsell(inlineUpsell = productModel.inlineUpsell)
            },
            onAlwaysRoundUpCheckboxClick = { enabled ->
                viewModel.updateStJudeAlwaysRoundUpPreference(enabled)
            },
        )

    // The view model builds these accessibility labels and descriptions. They are only passed
    // through to ProductCellState.
    val minusPlusLabel = viewModel.customMinusPlusLabels(productModel.name ?: "")
    val minusPlusStateDescription = viewModel.customMinusPlusStateDescriptions(productModel.name ?: "")
    val innerDescription = viewModel.customInnerDescriptions(data)

    // showQtyBottomSheet drives only the price shimmer, while isRemoveProduct drives the loading
    // state of the whole cell.
    ProductCell(
        modifier = rowModifier,
        productCellData = data,
        productCellAction = action,
        state =
            ProductCellState(
                showSaltWarning = isSaltWarningEnabled,
                showPriceLoadingState = showQtyBottomSheet,
                showProductCellLoadingState = isRemoveProduct.value,
                editableQuantity = true,
                customInnerDescription = innerDescription,
                customMinusPlusLabels = minusPlusLabel,
                customMinusPlusStateDescriptions = minusPlusStateDescription,
                shouldDisplayStJudeCartChanges = uiState.isStJudeCartChangesEnabled,
                isStJudeAlwaysRoundUpUpdating = uiState.isStJudeAlwaysRoundUpUpdating,
                isStJudeAlwaysRoundUpChecked = uiState.isStJudeAlwaysRoundUpEnabled,
            ),
        index = index,
    )
}

/**
 * Maps a ProductModel to ProductCellData using the given quantity both as the CMS-formatted label
 * and as initialQuantity. It applies the shared quantity bounds and takes the price from
 * productPrice. Calories are null when nutrition is null, and the inline upsell state is passed as
 * given, including null.
 */
@Composable
fun ProductModel.toProductCellData(
    quantity: Int,
    state: AddInlineUpsellCTAState?,
): ProductCellData =
    ProductCellData(
        sku = sku,
        title = name,
        specialInstructions = specialInstructions,
        description = description,
        price = productPrice(this),
        quantity = cmsString(DOMCMSEnumKeys.QTY_WITH_PARAM, quantity),
        sides = sides.toSides(),
        initialQuantity = quantity,
        minQuantity = MIN_QUANTITY,
        maxQuantity = MAX_QUANTITY,
        imagePath = imageUrl,
        imageParams = DOMAsyncImageParams(tileType = tileType, section = DOMAsyncImageEnum.CART),
        inlineUpsellCTAState = state,
        buttonEditText = cmsString(DOMCMSEnumKeys.EDIT),
        buttonRemoveText = cmsString(DOMCMSEnumKeys.REMOVE),
        calories = nutrition?.calories,
        disclaimerIcons = disclaimerIcons,
        customerProfileFlagControl = customerProfileFlagControl,
    )

/**
 * Converts each side to a ProductSide whose description is its quantity, a space and its name; for
 * example, quantity 2 and name Ranch give "2 Ranch". An empty list yields an empty list.
 */
@Composable
fun List<Side>.toSides(): List<ProductSide> =
    with(this) {
        map {
            val sideDisplayText = "${it.quantity} ${it.name}"
            ProductSide(
                description = sideDisplayText,
                calories = it.nutrition?.calories,
                disclaimerIcons = it.disclaimerIcons,
            )
        }
    }

/**
 * A non-null freeProductLabel wins, and price is then not formatted at all; otherwise the numeric
 * price goes through formatPrice.
 */
@Composable
private fun productPrice(productModel: ProductModel): String = productModel.freeProductLabel ?: formatPrice(productModel.price)
