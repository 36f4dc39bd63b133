/*
 * Renders one cart line as a design-system ProductCell driven by CartViewModel state.
 * CreateProductCell collects the view model's uiState and maps the Product to ProductCellData
 * through toProductCellData, toSides and productPrice. It wires the cell's quantity, tap and
 * remove actions back to the view model or to the full-screen delegate. Local Compose state holds
 * the shown quantity and the pending and removing flags. Each action sets these before calling the
 * view model, and passes callbacks that let the view model reset the quantity and clear the flag.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

import com.bralenor.domcart.R
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcommons.DealData
import com.bralenor.domcommons.FullScreenArgs
import com.bralenor.domcommons.FullScreenData
import com.bralenor.domcommons.FullScreenDelegate
import com.bralenor.domcommons.FullScreenState
import com.bralenor.domcommons.common.formatPrice
import com.bralenor.domcommons.domain.models.Product
import com.bralenor.domcommons.domain.models.Side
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

const val CHECKOUT_BUTTON_TAG = "CheckoutButton"
const val KEEP_SHOPPING_BUTTON_TAG = "keepShoppingButton"

const val ADD_DEAL_QUESTION_TAG = "AddDealQuestionTag"
const val ADD_DEAL_LINK_TAG = "AddDealLinktag"
const val PROMO_CODE_TAG = "PromoCodeTag"
const val PROMO_CODE_SUBMIT_BUTTON_TAG = "PromoCodeSubmitButtonTag"
const val MAX_CHARACTERS = 25
/**
 * Upper bound for the cell's quantity stepper; toProductCellData pairs it with a minimum of 0.
 */
private val MAX_QUANTITY = 25
const val SUBMIT_BUTTON_EMPTY_TEXT = ""

@Composable
fun CreateProductCell(
    product: Product,
    viewModel: CartViewModel,
    fullScreenDelegate: FullScreenDelegate,
) {
    val uiState by viewModel.uiState.collectAsState()
    // The salt warning shows only when both the cart-wide flag in uiState and the product's own
    // sodium flag are true.
    val showSaltWarning: Boolean =
        uiState.isSaltWarningEnabled && product.sodiumWarningEnabled.isTrue().isTrue()
    var isPending by remember { mutableStateOf(false) }
    var isRemoving by remember { mutableStateOf(false) }
    // Keyed on product, so a new Product resets the shown quantity to product.quantity. Otherwise
    // the local value, including edits not yet confirmed, survives recomposition.
    var quantity by remember(product) { mutableIntStateOf(product.quantity) }
    // Read during composition because the onClick lambda runs outside it and still needs
    // getString.
    val context = LocalContext.current

    // Code of the first deal in the cart, handed over when a product is removed
    val promoCode by viewModel.uiState.map { state ->
        state.cart.cartDeal.firstOrNull()?.code
    }.collectAsState(initial = null)

    // Rebuilt on each recomposition from the local quantity, so the cell shows a new count before
    // the view model's callback reports back.
    val productCellData = product.toProductCellData(
        quantity = quantity,
        isSpecialInstructionEnabled = uiState.isSpecialInstructionEnabled,
    )

    // mergeDescendants lets accessibility services read the whole cell as one node.
    val uniqueProductCellModifier =
        Modifier
            .padding(horizontal = DomSize.large)
            .semantics(mergeDescendants = true) {}

    // Add or subtract sets isPending and the new quantity at once, then hands the view model a
    // setter for quantity and a callback that clears isPending. Remove first copies the current
    // quantity, then shows 0. For example, with 3 in the cart, the view model receives 3 as the
    // amount being removed, along with a quantity setter, the first deal code and a callback that
    // clears isRemoving.
    ProductCell(
        modifier = uniqueProductCellModifier,
        data = productCellData,
        action = ProductCellAction(
            onAddSubtractClick = { previousQuantity, newQuantity ->
                isPending = true
                quantity = newQuantity
                viewModel.updateCartProductQuantity(
                    product,
                    previousQuantity,
                    newQuantity,
                    { quantity = it },
                    { isPending = false }
                )
            },
            onClick = {
                FullScreenState.MENU.apply {
                    // Tapping the cell sets fullScreenArgs on FullScreenState.MENU for this
                    // product, with a null name passed as "". The same state object is then opened
                    // through the delegate.
                    fullScreenArgs = FullScreenArgs.MENUProductBuilder(
                        fullScreenData = FullScreenData(
                            tabName = context.getString(R.string.dom_cart_screen_title),
                            title = product.name,
                            menuDealData = DealData(
                                productId = product.id
                            )
                        ),
                        productCode = product.productCode,
                        productName = product.name ?: "",
                        alcoholAllowed = true
                    )
                }.also {
                    fullScreenDelegate.open(it)
                }
            },
            onRemoveClick = {
                val updatedQuantity = quantity
                isRemoving = true
                quantity = 0
                viewModel.removeCartProduct(
                    product,
                    updatedQuantity,
                    { quantity = it },
                    promoCode,
                    { isRemoving = false }
                )
            }),
        productCellState = ProductCellState(
            showSaltWarning = showSaltWarning,
            isPending = isPending,
            isRemoving = isRemoving,
            customMinusTag = viewModel.customMinusPlusLabels(product.name ?: ""),
            customMinusStateDescription = viewModel.customMinusPlusStateDescriptions(product.name ?: ""),
            customInnerDescription = viewModel.customInnerDescriptions(productCellData)
        )
    )
}

/**
 * Composable because it reads string resources. Special instructions are dropped unless the flag
 * is on, and nutrition text is null when the product has no nutrition.
 */
@Composable
fun Product.toProductCellData(quantity: Int, isSpecialInstructionEnabled: Boolean): ProductCellData {
    return ProductCellData(
        image = this.imageUrl,
        imageParams = DOMAsyncImageParams(this.tileType, imageType = DOMAsyncImageEnum.CART),
        productNameText = this.name,
        specialInstructions = if (isSpecialInstructionEnabled) this.specialInstructions else null,
        descriptionText = this.description,
        nutritionText = this.nutrition?.calories,
        priceText = productPrice(),
        sides = this.sides.toSides(),
        editText = stringResource(R.string.dom_edit),
        removeText = stringResource(R.string.dom_remove),
        quantity = quantity,
        minQuantity = 0,
        maxQuantity = MAX_QUANTITY
    )
}

/**
 * Each side becomes one line from the dom_dipping_cups string, filled with its quantity and then
 * its name. An empty list gives an empty list.
 */
@Composable
fun List<Side>.toSides() = map { side ->
    ProductSide(
        descriptionText = stringResource(
            id = R.string.dom_dipping_cups,
            side.quantity,
            side.name
        ),
        nutritionText = side.nutrition?.calories
    )
}

/**
 * A free-product label, when present, replaces the price, and the price is formatted only when the
 * label is null.
 */
@Composable
private fun Product.productPrice() =
    freeProductLabel ?: this.price.formatPrice()
