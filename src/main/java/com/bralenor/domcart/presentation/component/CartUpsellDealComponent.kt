/*
 * Draws one cart upsell card for a deal or a product. While the data is flagged as loading it
 * shows a shimmer; otherwise it shows a bordered card with an uppercase header, an optional
 * subheader, a divider, a product cell for the first deal product and a call-to-action button. The
 * button and the product cell each collect CartViewModel.uiState. The button shows a spinner only
 * when the loading upsell code equals this card's code. A click goes to the view model's redeem or
 * add-product handler, chosen by the card's type.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription

import com.bralenor.domcart.presentation.model.CartDealUpsellUIType
import com.bralenor.domcart.presentation.model.CartUpsellDealsData
import com.bralenor.domcart.presentation.view.toProductCellData
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.productCell.ProductCell
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellAction
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellState
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomBorder
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

import java.util.Locale

/**
 * The component tag goes on the Card. One of the other two tags goes on the inner Column, chosen
 * by data.type.
 */
const val CART_UPSELL_DEAL_COMPONENT_TEST_TAG = "cartUpsellDealComponent"
const val CART_UPSELL_DEAL_TEST_TAG = "cartUpsellDeal"
const val CART_UPSELL_PRODUCT_TEST_TAG = "cartUpsellProduct"

/**
 * Outside the loading branch, dealProductModels must be non-empty, because first() throws
 * NoSuchElementException on an empty list.
 */
@Composable
fun CartUpsellDealComponent(
    modifier: Modifier,
    data: CartUpsellDealsData,
    cartViewModel: CartViewModel
) {
    // The loading branch reads only the list's size, so first() further down runs only when the
    // card is not loading.
    if (data.showCartDealLoadingState) {
        CartDealShimmer(data.dealProductModels.size)
    } else {
        Card(
            modifier = modifier.testTag(CART_UPSELL_DEAL_COMPONENT_TEST_TAG),
            shape = RoundedCornerShape(DomSize.small),
            elevation = DomElevation.card,
            border = DomBorder.goldGradientBorder,
        ) {
            // The Column holds the background and padding inside the card's gold border and is
            // marked as a heading for accessibility.
            Column(
                modifier = Modifier
                    .background(DomColor.backgroundSecondary)
                    .padding(DomSize.large)
                    .testTag(getTestTagForCartDealUpsellType(data))
                    .semantics { heading() }
            ) {
                CreateHeader(data.name)
                CreateSubHeader(data.descriptionMd.orEmpty())
                CreateDivider(Modifier.padding(vertical = DomSize.large))
                // Only the first deal product is rendered; the product cell reads its title from
                // that same first element.
                CreateCartUpsellDealProductCell(data.dealProductModels.first(), cartViewModel, data)
                Spacer(modifier = Modifier.size(DomSize.small))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    val uiState = cartViewModel.uiState.collectAsState()
                    val loadingProductQuantityCode = uiState.value.loadingUpsellDealCode
                    // This is true when any upsell code is loading, not just this card's. For
                    // example, while code "A" loads, cards "A" and "B" both ignore clicks, but
                    // only "A" shows a spinner, through the equality check below.
                    val showLoading = loadingProductQuantityCode?.isNotEmpty().isTrue()
                    RoundedButton(
                        states = RoundedButtonStates(
                            title = data.ctaLabel.orEmpty(),
                            containerColor = DomColor.red,
                            contentColor = DomColor.white,
                            style = DomTextStyle.labelLabel4,
                            height = DomSize.XXLarge,
                            circularProgressBarIsActive = if (data.code == loadingProductQuantityCode) {
                                // A spinner state is returned only when showLoading is also true,
                                // so a matching but empty code yields null.
                                getCircularProgressBarState(showLoading)
                            } else {
                                null
                            }
                        ),
                        state = RoundedButtonActionState(
                            onClick = {
                                if (!showLoading) {
                                    // DEAL sends only the code; PRODUCT also sends
                                    // quantityToAddProduct.
                                    when (data.type) {
                                        CartDealUpsellUIType.DEAL -> cartViewModel.onCartUpsellDealRedeemClicked(
                                            data.code
                                        )

                                        CartDealUpsellUIType.PRODUCT -> cartViewModel.onCartUpsellDealAddProductClicked(
                                            data.code,
                                            data.quantityToAddProduct
                                        )
                                    }
                                }
                            }
                        ),
                        modifier = Modifier.clearAndSetSemantics {
                            // clearAndSetSemantics replaces the button's child semantics, so
                            // screen readers announce only the label; a null ctaLabel becomes an
                            // empty description.
                            contentDescription = data.ctaLabel.orEmpty()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Gives RoundedButton a white spinner configuration when showLoading is true and null otherwise;
 * null leaves the button without a spinner.
 */
@Composable
private fun getCircularProgressBarState(showLoading: Boolean): CircularProgressBarState? {
    return if (showLoading) {
        CircularProgressBarState(
            progressColor = DomColor.white,
            stroke = DomSize.xTiny,
            size = Modifier.size(DomSize.xLarge)
        )
    } else {
        null
    }
}

private fun getTestTagForCartDealUpsellType(data: CartUpsellDealsData): String {
    // This when is an expression, so it must cover every CartDealUpsellUIType, and a new type
    // needs a tag here as well as a click branch in the button.
    return when (data.type) {
        CartDealUpsellUIType.DEAL -> CART_UPSELL_DEAL_TEST_TAG
        CartDealUpsellUIType.PRODUCT -> CART_UPSELL_PRODUCT_TEST_TAG
    }
}

@Composable
private fun CreateHeader(text: String) {
    Text(
        text = text.uppercase(locale = Locale.ROOT),
        modifier = Modifier.semantics(mergeDescendants = true) {
            heading()
        },
        color = DomColor.text300,
        style = DomTextStyle.subHeadSubHead2
    )
}

@Composable
fun CreateSubHeader(text: String) {
    text.TakeIfNotNullOrBlank {
        Text(text = it)
    }
}

/**
 * Builds the cell's data from productModel, then swaps in the deal's title, description and image
 * and hides the quantity and every edit control, so the cell shows the deal without letting the
 * user change it.
 */
@Composable
fun CreateCartUpsellDealProductCell(
    productModel: ProductModel,
    viewModel: CartViewModel,
    data: CartUpsellDealsData
) {
    val uiState by viewModel.uiState.collectAsState()
    var showRemoveDialog by remember { mutableStateOf(false) }
    var isUpdating by remember { mutableStateOf(false) }
    // productModel.quantity and the cart's product list are remember keys, so quantityState resets
    // to the model's quantity whenever either one changes.
    var quantityState by remember(
        productModel.quantity,
        uiState.cart.productModelList
    ) { mutableIntStateOf(productModel.quantity) }
    // The inline upsell state comes from the view model, using the product's inlineUpsell and the
    // uiState flag for showing cart inline upsells.
    val productCellData = productModel.toProductCellData(
        quantity = quantityState,
        state = viewModel.buildInlineUpsellCTAState(
            inlineUpsell = productModel.inlineUpsell,
            shouldShowCartInlineUpsell = uiState.shouldShowCartInlineUpsell
        )
    )

    // copy keeps every other field from productCellData and overrides only the ones listed,
    // including a CART image section and the text300 price color.
    val updatedProductCellData = productCellData.copy(
        title = data.dealProductModels.first().name,
        description = data.dealDescription,
        imagePath = data.image,
        imageParams = DOMAsyncImageParams(
            section = DOMAsyncImageEnum.CART
        ),
        priceColor = DomColor.text300,
        showQuantity = false,
    )
    ProductCell(
        modifier = Modifier.semantics(mergeDescendants = true) {},
        productCellData = updatedProductCellData,
        productCellAction = ProductCellAction(),
        state = ProductCellState(
            showRemoveButton = false,
            showEditButton = false,
            editableQuantity = false,
            showProductCellLoadingState = isUpdating,
            customInnerDescription = viewModel.customInnerDescriptions(updatedProductCellData),
        ),
        0
    )
}
