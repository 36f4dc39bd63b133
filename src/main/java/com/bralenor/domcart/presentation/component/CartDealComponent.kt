/*
 * Renders one cart deal as a card. CreateCartDeal reads the deal from CartDealState and the view
 * model's UI state, packs it into CartDealsData and passes it to CartDealComponent.
 * CartDealComponent draws either a shimmer placeholder or the card: header, optional min-spend
 * progress, description, deal buttons, one product cell per deal product, an optional inline
 * upsell and a price row. Each product cell keeps its own quantity and loading flags, applies
 * changes on screen at once, and hands quantity updates and removals to CartViewModel, which
 * writes results back through callbacks. The premium series style changes the border, hides the
 * add-more, edit and quantity controls, and swaps each cell's image and description for the deal's
 * own.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.domain.data.CartDealActionState
import com.bralenor.domcart.domain.data.CartDealState
import com.bralenor.domcart.presentation.view.Divider
import com.bralenor.domcart.presentation.view.toProductCellData
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.DealAction
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTA
import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTAActionState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.productCell.ProductCell
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellAction
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellData
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellShimmer
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellState
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomBorder
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Prefix of each deal card's test tag; CreateCartDeal appends the state index, so a deal at index
 * 2 is tagged "cartDeal2".
 */
const val CART_DEAL_TAG = "cartDeal"
/**
 * The real button row and the shimmer's placeholder row share this tag, so tests can find the row
 * in both the loading and loaded states.
 */
const val DEALS_BUTTONS_TAG = "dealsButtons"

private val DIVIDER_HEIGHT = DomSize.minimal
private val CART_ROUND_CORNER_SIZE = DomSize.small
private val CART_DEAL_SHIMMER_DEAL_TITLE_HEIGHT = DomSize.medium
private val CART_DEAL_SHIMMER_DEAL_REMOVE_HEIGHT = DomSize.medium
private val CART_DEAL_SHIMMER_DEAL_REMOVE_WIDTH = 100.dp

@Composable
fun CartDealComponent(
    modifier: Modifier,
    data: CartDealsData,
    cartViewModel: CartViewModel,
    action: CartDealActionState
) {

    // While loading, the shimmer draws one placeholder cell per deal product, so a deal with 3
    // products shows 3 placeholder rows. The caller's modifier is not applied here; the shimmer
    // uses its own padding and test tag.
    if (data.showCartDealLoadingState) {
        CartDealShimmer(data.dealProductModels.size)
    } else {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(CART_ROUND_CORNER_SIZE),
            elevation = DomElevation.card,
            border = if (data.style == PREMIUM_SERIES_STYLE) {
                DomBorder.goldGradientBorder
            } else {
                DomBorder.cartDealBorder
            }
        ) {
            Column(
                modifier = Modifier
                    .background(DomColor.backgroundSecondary)
                    .padding(DomSize.large)
                    .semantics { heading() }
            ) {
                CreateHeader(data)
                // The progress bar appears only when the deal carries a min-spend object.
                data.minSpendDeal?.let {
                    MinSpendProgressComponent(it, Modifier.padding(top = DomSize.small))
                }
                // A null description is passed on as empty text, not skipped.
                CreateSubHeader(data.descriptionMd.orEmpty())
                DealsButtons(
                    data,
                    action.onRemoveButtonClick,
                    action.onAddMoreButtonClicked
                )
                // A divider goes before every product, including the first, which separates it
                // from the button row; the 0-based index goes to each cell.
                data.dealProductModels.forEachIndexed { index, it ->
                    CreateDivider(Modifier.padding(vertical = DomSize.large))
                    CreateDealsProductCell(it, cartViewModel, action.onEditButtonClicked, data, index)
                }
                // This section appears only when the view model returned an upsell state for this
                // deal in CreateCartDeal.
                data.inlineUpsellCTAState?.let {
                    Divider(Modifier.padding(top = DomSize.large))
                    val actionState = AddInlineUpsellCTAActionState {
                        action.applyInlineUpsell()
                    }
                    AddInlineUpsellCTA(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = DomSize.large),
                        it,
                        actionState
                    )
                }
                // The price row needs both prices; with either one missing, no divider or row is
                // drawn.
                if (data.dealPrice != null && data.originalPrice != null) {
                    CreateDivider(Modifier.padding(vertical = DomSize.large))
                    CreateDealPrice(data)
                }
            }
        }
    }
}

@Composable
fun CartDealShimmer(count: Int) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DomSize.large)
            .testTag(CART_DEAL_SHIMMER_TAG),
        shape = RoundedCornerShape(CART_ROUND_CORNER_SIZE),
        elevation = DomElevation.card,
        border = DomBorder.cartDealBorder
    ) {
        Column(
            modifier = Modifier.background(DomColor.backgroundSecondary)
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = DomSize.large)
                    .padding(top = DomSize.large)
            ) {
                Box(
                    modifier = Modifier
                        .height(CART_DEAL_SHIMMER_DEAL_TITLE_HEIGHT)
                        .fillMaxWidth()
                        .shimmer()
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = DomSize.regular, bottom = DomSize.large)
                        .testTag(DEALS_BUTTONS_TAG),
                    horizontalArrangement = Arrangement.End
                ) {
                    Box(
                        modifier = Modifier
                            .height(CART_DEAL_SHIMMER_DEAL_REMOVE_HEIGHT)
                            .width(CART_DEAL_SHIMMER_DEAL_REMOVE_WIDTH)
                            .shimmer()
                    )
                }
            }
            // The shimmer index here runs from 1, while CartDealComponent passes 0-based indices
            // to real cells.
            for (index in 1..count) {
                CreateDivider(
                    Modifier
                        .padding(horizontal = DomSize.large)
                        .padding(bottom = DomSize.large)
                )
                ProductCellShimmer(
                    Modifier
                        .padding(horizontal = DomSize.large)
                        .padding(bottom = DomSize.XXLarge),
                    index
                )
            }
        }
    }
}


/**
 * Preview of the loading card with two placeholder product cells.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CartDealShimmerPreview() {
    CartDealShimmer(2)
}

@Composable
fun CreateCartDeal(
    model: CartViewModel,
    state: CartDealState,
    actionState: CartDealActionState
) {
    // Collecting uiState here recomposes the deal whenever any field of the cart UI state changes.
    val uiState by model.uiState.collectAsState()
    val dealModel = state.cartDeal
    val dealProductModels = dealModel.productModels

    // The deal-level upsell state is rebuilt on each recomposition from the deal's upsell and the
    // current show flag.
    val inlineUpsellCTAState = model.buildInlineUpsellCTAState(
        inlineUpsell = dealModel.inlineUpsell,
        shouldShowCartInlineUpsell = uiState.shouldShowCartInlineUpsell
    )
    CartDealComponent(
        modifier = Modifier
            .padding(horizontal = DomSize.large)
            .testTag("$CART_DEAL_TAG${state.index}"),
        data = CartDealsData(
            name = dealModel.name.orEmpty(),
            dealProductModels = dealProductModels,
            dealPriceLabel = cmsString(DOMCMSEnumKeys.DEAL_PRICE_LABEL),
            buttonRemoveText = cmsString(DOMCMSEnumKeys.REMOVE_DEAL),
            dealCode = dealModel.code,
            national = dealModel.national,
            buttonAddMoreItemsText = cmsString(DOMCMSEnumKeys.ADD_ITEM_TO_DEAL_BUTTON),
            addMoreProducts = dealModel.addMoreProducts,
            isReward = dealModel.isReward,
            showCartDealLoadingState = state.showCartDealLoadingState,
            inlineUpsellCTAState = inlineUpsellCTAState,
            isEditable = dealModel.isEditable,
            descriptionMd = dealModel.descriptionMd,
            image = dealModel.image,
            style = dealModel.style,
            shouldShowQuantityText = dealModel.shouldShowQuantityText,
            minSpendDeal = dealModel.minSpend
        ),
        cartViewModel = model,
        action = actionState
    )
}

@Composable
private fun CreateDealPrice(data: CartDealsData) {
    // Returning early lets the compiler smart-cast both prices to non-null for the Text calls
    // below.
    if (data.dealPrice == null || data.originalPrice == null) return
    // The weighted label takes the leftover width, which pushes the struck-through original price
    // and the blue deal price to the end.
    Row {
        Text(
            modifier = Modifier.weight(1f),
            text = data.dealPriceLabel,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold
        )
        Text(
            text = data.originalPrice,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1BoldStrikethrough
        )
        Text(
            modifier = Modifier.padding(start = DomSize.xSmall),
            text = data.dealPrice,
            color = DomColor.blue,
            style = DomTextStyle.bodyBody1Bold
        )
    }
}

@Composable
fun CreateDealsProductCell(
    model: ProductModel,
    cartViewModel: CartViewModel,
    onEditButtonClick: (ProductModel) -> Unit,
    data: CartDealsData,
    index: Int = 0
) {
    val uiState by cartViewModel.uiState.collectAsState()
    // Item prices use the savings colour only when the enhancement flag is on and the deal is not
    // premium.
    val showDealsItemsSavings = uiState.shouldShowSavingsEnhancements && data.style != PREMIUM_SERIES_STYLE
    // The salt warning needs both the app-level toggle and the product's own flag to pass isTrue.
    val isSaltWarning = uiState.isSaltWarningEnabled.isTrue() && model.sodiumWarningEnabled.isTrue()
    // Keyed on the model, so the price loading flag starts over as false when a different product
    // fills this cell.
    var isUpdatingQuantity by remember(model) { mutableStateOf(false) }
    // This flag has no key, so it outlives model changes; only the removal's completion callback
    // clears it.
    var isRemoving by remember { mutableStateOf(false) }
    // Local quantity is reset whenever the product quantity or the cart contents change
    var cartItemQuantity by remember(model.quantity, uiState.cart.productModelList) {
        mutableIntStateOf(model.quantity)
    }
    val inlineUpsellCTAState = cartViewModel.buildInlineUpsellCTAState(
        inlineUpsell = model.inlineUpsell,
        shouldShowCartInlineUpsell = uiState.shouldShowCartInlineUpsell
    )
    val productData = model.toProductCellData(
        cartItemQuantity,
        inlineUpsellCTAState
    )
    val priceColor = if (showDealsItemsSavings) DomColor.blue800 else DomColor.text300
    // The premium adjustment runs after the colour and quantity copy, so for premium deals it
    // replaces only the image, image params and description.
    val cellData = adjustProductCellDataForPremiumSeries(
        productData.copy(
            priceColor = priceColor,
            showQuantity = data.style != PREMIUM_SERIES_STYLE
        ),
        data
    )
    ProductCell(
        modifier = Modifier.semantics(mergeDescendants = true) { },
        productCellData = cellData,
        productCellAction = ProductCellAction(
            onQuantityChanged = if (data.isReward) {
                null
            } else {
                { oldQuantity, newQuantity ->
                    isUpdatingQuantity = true
                    cartItemQuantity = newQuantity
                    cartViewModel.updateCartProductQuantity(
                        model,
                        oldQuantity,
                        newQuantity,
                        { cartItemQuantity = it },
                        data.dealCode,
                        { isUpdatingQuantity = false }
                    )
                }
            },
            onEditButtonClick = { onEditButtonClick(model) },
            onRemoveButtonClick = {
                val quantity = cartItemQuantity
                isRemoving = true
                cartItemQuantity = 0
                cartViewModel.removeCartProduct(
                    model,
                    quantity,
                    { cartItemQuantity = it },
                    data.dealCode,
                    data.isReward,
                    { isRemoving = false }
                )
            },
            onAcceptInlineUpsell = { cartViewModel.applyInlineUpsell(model.inlineUpsell) }
        ),
        state = ProductCellState(
            showEditButton =
                data.isEditable &&
                    model.customerProfileFlagControl == null &&
                    data.style != PREMIUM_SERIES_STYLE,
            editableQuantity = data.isEditable && !data.isReward,
            showSaltWarning = isSaltWarning,
            showPriceLoadingState = isUpdatingQuantity,
            showProductCellLoadingState = isRemoving,
            customMinusPlusLabels = cartViewModel.customMinusPlusLabels(model.name.orEmpty()),
            customMinusPlusStateDescriptions = cartViewModel.customMinusPlusStateDescriptions(model.name.orEmpty()),
            customInnerDescription = cartViewModel.customInnerDescriptions(cellData),
            shouldDisplayStJudeCartChanges = uiState.isStJudeCartChangesEnabled,
            isStJudeAlwaysRoundUpUpdating = uiState.isStJudeAlwaysRoundUpUpdating,
            isStJudeAlwaysRoundUpChecked = uiState.isStJudeAlwaysRoundUpEnabled
        ),
        index = index
    )
}

@Composable
fun CreateDivider(modifier: Modifier = Modifier) {
    // Full-width line with the shared divider thickness and border colour; callers add spacing
    // through the modifier.
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(),
        thickness = DIVIDER_HEIGHT,
        color = DomColor.uiBackgroundBorder
    )
}

@Composable
private fun CreateHeader(
    data: CartDealsData
) {
    // The header text and its text style both come from helpers on CartDealsData.
    val name = data.getName()
    val style = data.getStyle()
    Text(
        modifier = Modifier
            .testTag(CART_DEAL_NAME_TAG)
            .semantics(mergeDescendants = true) { heading() },
        text = name,
        color = DomColor.text300,
        style = style
    )
}

@Composable
fun DealsButtons(
    data: CartDealsData,
    onRemoveButtonClick: (CartDealsData) -> Unit,
    onAddMoreItemsClick: (CartDealsData, DealAction?) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = DomSize.small)
            .testTag(DEALS_BUTTONS_TAG),
        horizontalArrangement = Arrangement.End
    ) {
        // Premium deals get neither the add-more button nor the spacer. For other deals the spacer
        // stays even when no add-more action exists.
        if (data.style != PREMIUM_SERIES_STYLE) {
            // Add-more appears only when the deal has both addMoreProducts and an action; the
            // click passes that action on with the deal data.
            data.addMoreProducts?.action?.let {
                AddMoreItemsButton(
                    buttonAddMoreItemsText = data.buttonAddMoreItemsText,
                    dealAction = it
                ) {
                    onAddMoreItemsClick(data, it)
                }
            }
            Spacer(modifier = Modifier.width(DomSize.small))
        }
        // The remove button is shown for every style.
        RemoveDealButton(buttonRemoveText = data.buttonRemoveText) { onRemoveButtonClick(data) }
    }
}

/**
 * Only the premium style changes the cell data. It uses the deal's image with cart-section image
 * params and puts the deal's description in place of the product's. Every other style returns the
 * input unchanged.
 */
private fun adjustProductCellDataForPremiumSeries(
    productCellData: ProductCellData,
    data: CartDealsData
): ProductCellData {
    return when (data.style) {
        PREMIUM_SERIES_STYLE -> {
            productCellData.copy(
                imagePath = data.image,
                imageParams = DOMAsyncImageParams(
                    section = DOMAsyncImageEnum.CART
                ),
                description = data.descriptionMd
            )
        }

        else -> productCellData
    }
}

/**
 * data.style is compared against this value to pick the border, the item price colour, quantity
 * display, the edit button, the deal buttons and the cell content.
 */
const val PREMIUM_SERIES_STYLE: String = "PREMIUM_SERIES"
const val CART_DEAL_SHIMMER_TAG: String = "cartDealShimmer"
const val CART_DEAL_NAME_TAG: String = "cartDealName"
