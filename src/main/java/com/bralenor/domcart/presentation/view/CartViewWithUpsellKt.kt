/*
 * Builds the cart screen's lazy list from a CartUIState. It adds an optional loading shimmer and
 * an empty-cart item first. When the cart is not empty it then adds the step-1 section (header,
 * upsell deal, reward deals, non-whole-cart deals, regular products, adding shimmer), the opt-ins,
 * and one header plus one items row for each upsell step. The order of the item calls is the order
 * on screen. Each deal row gets a CartDealActionState whose callbacks either call the view model
 * (tracking, removal, dialog updates, inline upsell) or open a full-screen route through the
 * delegate.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.domain.data.CartDealActionState
import com.bralenor.domcart.domain.data.CartDealState
import com.bralenor.domcart.presentation.actions.OptInsActionState
import com.bralenor.domcart.presentation.component.CreateCartDeal
import com.bralenor.domcart.presentation.component.CreateCartReward
import com.bralenor.domcart.presentation.component.CreateStepUpsellItems
import com.bralenor.domcart.presentation.component.toAddItemsToDealModel
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.view.optin.optIns
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogCartUIState
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogData
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogState
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcart.presentation.model.AddItemsToDealModel
import com.bralenor.domcart.presentation.util.getRouteForAddMoreItems
import com.bralenor.domcart.presentation.util.getRouteForEditDeal
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.Steps
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellShimmer
import com.bralenor.dompiecraftdsm.components.step.Step
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Key of the step-1 header item; being a public constant, it can be referenced wherever the list's
 * items are addressed by key.
 */
const val UPSELL_STEP1_KEY = "upsell_step1"

/**
 * Placeholder row, a divider above a product-cell shimmer, used both while the cart loads and
 * while a product is being added.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
internal fun CreateAddingProductCellShimmer() {
    Column {
        Divider(Modifier.padding(DomSize.Large))
        ProductCellShimmer(Modifier.padding(horizontal = DomSize.Large))
    }
}

/**
 * CART_STEP is resolved with the step number as its argument, and the step's own CMS title is
 * shown beside it; both are uppercased.
 */
@Composable
private fun CreateStepUpsellHeader(steps: Steps, stepIndex: Int) {
    Step(
        Modifier
            .padding(top = DomSize.XXLarge, bottom = DomSize.Large)
            .padding(horizontal = DomSize.Large),
        cmsString(DOMCMSEnumKeys.CART_STEP, stepIndex.toString()).uppercase(),
        cmsString(steps.stepTitle).uppercase(),
    )
}

fun LazyListScope.createCartProductsWithUpSell(
    cartUiState: CartUIState,
    viewModel: CartViewModel,
    fullScreenDelegate: FullScreenDelegate,
) {
    // This shimmer is added on top of the items below, not in place of them.
    if (cartUiState.isCartLoading) {
        item(key = "loading_cart_shimmer_key") {
            CreateAddingProductCellShimmer()
        }
    }

    // The empty-cart item is always emitted and the flag decides what it shows, so its key stays
    // present whether or not the cart is empty.
    item(key = "empty_cart_view_key") {
        CreateEmptyCartView(cartUiState.showEmptyCartView)
    }

    if (!cartUiState.isCartEmpty) {
        createFirstStepUpsell(cartUiState, viewModel, fullScreenDelegate)

        optIns(
            cartUiState.optInsState,
            OptInsActionState(viewModel::selectOptIn),
        )

        // A missing stepUpsellModel gives an empty list, so no step rows are added. For example,
        // the step at index 0 is labelled 3 - 1 = 2, because step 1 is the cart section.
        val steps = cartUiState.cart.stepUpsellModel?.steps ?: emptyList()
        steps.forEachIndexed { stepIndex, stepItem ->
            item(key = "${stepItem.stepType}-header") {
                // Step 1 is the cart content itself, so upsell steps are numbered from 2
                CreateStepUpsellHeader(stepItem, stepIndex + 2)
            }
            // A step with null upsellProducts still gets its items row, rendered with an empty
            // list.
            item(key = "${stepItem.stepType}-items") {
                CreateStepUpsellItems(
                    stepItem.upsellProducts ?: emptyList(),
                    viewModel,
                    fullScreenDelegate,
                )
            }
        }
    }
}

@Suppress("LongMethod")
private fun LazyListScope.createFirstStepUpsell(
    cartUiState: CartUIState,
    viewModel: CartViewModel,
    fullScreenDelegate: FullScreenDelegate,
) {
    // These three lists are rendered in this order after the step-1 header and the upsell deal:
    // rewards, non-whole-cart deals, then regular products.
    val nonWholeCartDeal = cartUiState.cart.nonWholeCartDeal
    val cartRewardsDeal = cartUiState.cart.cartRewardsDeal
    val regularRenderedProductModels = cartUiState.cart.regularRenderedProductModels

    item(key = UPSELL_STEP1_KEY) {
        Step(
            Modifier
                .padding(top = DomSize.XXLarge, bottom = DomSize.Large)
                .padding(horizontal = DomSize.Large),
            cmsString(DOMCMSEnumKeys.CART_STEP, "1").uppercase(),
            cmsString(DOMCMSEnumKeys.CART).uppercase(),
        )
    }

    createCartUpsellDeal(cartUiState, viewModel)

    // The index is appended so keys stay distinct when two rewards share a code; for example, code
    // ABC at index 0 gives "reward_deal_ABC_0".
    itemsIndexed(
        cartRewardsDeal,
        key = { index, item -> "reward_deal_${item.code}_$index" },
    ) { index, cartDeal ->
        val editProductTitle = cmsString(DOMCMSEnumKeys.CART)

        val removeRewardDialogData = RemoveItemDialogData(
            title = cmsString(DOMCMSEnumKeys.REMOVE_REWARD),
            firstActionText = cmsString(DOMCMSEnumKeys.REMOVE_REWARD),
            thirdActionText = cmsString(DOMCMSEnumKeys.CANCEL),
        )

        val cartDealState = CartDealState(
            cartDeal = cartDeal,
            showCartDealLoadingState = cartUiState.showRemovingRewardShimmer,
            index = index,
        )

        // Four callbacks, in order: remove (through a confirmation dialog), edit a product, add
        // more items, and apply the deal's inline upsell.
        val actionState = CartDealActionState(
            {
                // The lambda passed here is the confirm action for the dialog. It tracks the
                // remove button, removes the reward by its dealCode, and then calls
                // updateRemoveItemDialog with no argument.
                val dialogState = removeDialogUIState(viewModel, removeRewardDialogData) {
                    viewModel.trackButtonClicked(it.buttonRemoveText)
                    viewModel.removeRewardFromCart(it.dealCode)
                    viewModel.updateRemoveItemDialog()
                }
                // Nothing is removed at this point; the view model only receives the dialog state,
                // and removal waits for the confirm lambda above.
                viewModel.updateRemoveItemDialog(dialogState)
            },
            { product ->
                val routeForEditDeal = getRouteForEditDeal(product, editProductTitle)
                fullScreenDelegate.open(routeForEditDeal)
            },
            { data, dealAction ->
                viewModel.trackButtonClicked(data.buttonAddMoreItemsText)
                val routeForAddMoreItems = getRouteForAddMoreItems(dealAction, data.toAddItemsToDealModel())
                fullScreenDelegate.open(routeForAddMoreItems)
            },
            {
                viewModel.applyInlineUpsell(cartDeal.inlineUpsell)
            },
        )

        CreateCartReward(viewModel, cartDealState, actionState)

        // The view model decides from the index whether a divider follows this reward, based on
        // other rewards, non-whole-cart deals or regular products.
        if (viewModel.isMultipleRewardsOrHasNonWholeCartDealOrRegularProducts(index)) {
            Divider(Modifier.padding(DomSize.Large))
        }
    }

    itemsIndexed(
        nonWholeCartDeal,
        key = { index, item -> "non_whole_cart_deal_${item.code}_$index" },
    ) { index, cartDeal ->
        val removeDealDialogData = RemoveItemDialogData(
            title = cmsString(DOMCMSEnumKeys.ALERT_MESSAGE_REMOVE_DEAL),
            firstActionText = cmsString(DOMCMSEnumKeys.REMOVE_DEAL),
            thirdActionText = cmsString(DOMCMSEnumKeys.CANCEL),
        )
        // The edit route for a deal's product uses the CART text as its screen title, the same as
        // for rewards.
        val editProductTitle = cmsString(DOMCMSEnumKeys.CART)

        val cartDealState = CartDealState(
            cartDeal = cartDeal,
            showCartDealLoadingState = cartUiState.showRemovingDealWithProductShimmer,
            index = index,
        )

        val actionState = CartDealActionState(
            {
                // Same confirm flow as for rewards, but it calls removeDealFromCart instead of
                // removeRewardFromCart.
                val dialogState = removeDialogUIState(viewModel, removeDealDialogData) {
                    viewModel.trackButtonClicked(it.buttonRemoveText)
                    viewModel.removeDealFromCart(it.dealCode)
                    viewModel.updateRemoveItemDialog()
                }
                viewModel.updateRemoveItemDialog(dialogState)
            },
            { product ->
                val routeForEditDeal = getRouteForEditDeal(product, editProductTitle)
                fullScreenDelegate.open(routeForEditDeal)
            },
            { data, dealAction ->
                viewModel.trackButtonClicked(data.buttonAddMoreItemsText)
                val routeForAddMoreItems = getRouteForAddMoreItems(dealAction, data.toAddItemsToDealModel())
                fullScreenDelegate.open(routeForAddMoreItems)
            },
            {
                // Unlike rewards, applying the inline upsell here can also navigate. If its deal
                // action is "ADD_MORE" and the deal has addMoreProducts with an action, an
                // add-more route is opened. That route is built from those fields plus this deal's
                // code. If either value is null, only applyInlineUpsell runs.
                val inlineUpsell = cartDeal.inlineUpsell
                viewModel.applyInlineUpsell(inlineUpsell)
                if (inlineUpsell?.actionDetails?.dealAction?.action == "ADD_MORE") {
                    val addMoreAction = cartDeal.addMoreProducts
                    val action = addMoreAction?.action
                    if (addMoreAction != null && action != null) {
                        val routeForAddMoreItems = getRouteForAddMoreItems(
                            action,
                            AddItemsToDealModel(
                                actionId = addMoreAction.actionId,
                                actionLabel = addMoreAction.actionLabel,
                                progress = addMoreAction.progress,
                                slotCode = addMoreAction.slotCode,
                                code = cartDeal.code,
                            ),
                        )
                        fullScreenDelegate.open(routeForAddMoreItems)
                    }
                }
            },
        )

        CreateCartDeal(viewModel, cartDealState, actionState)

        // The first matching branch wins. Between several deals a spacer is shown instead of a
        // divider, and if neither check passes nothing is added.
        when {
            viewModel.isMultipleDealsAndNotTheLast(index) ->
                Spacer(Modifier.height(DomSize.Regular))

            viewModel.isMultipleDealsOrSingleDealWithRegularProducts(index) ->
                Divider(Modifier.padding(DomSize.Large))
        }
    }

    // Keys are "product_<id>_<index>", so repeated ids still give distinct keys.
    itemsIndexed(
        regularRenderedProductModels,
        key = { index, item -> "product_${item.id}_$index" },
    ) { index, product ->
        CartProductCell(
            product,
            viewModel,
            fullScreenDelegate,
            index,
        )
        // Dividers go between regular products, and the view model's index check leaves none after
        // the last one.
        if (viewModel.isNotLastItemOnRegularRenderedProduct(index)) {
            Divider(Modifier.padding(DomSize.Large))
        }
    }

    // The adding shimmer sits at the end of the step-1 section, after the regular products and
    // before the opt-ins.
    if (cartUiState.showAddingProductShimmer) {
        item(key = "adding_product_shimmer_key") {
            CreateAddingProductCellShimmer()
        }
    }
}
