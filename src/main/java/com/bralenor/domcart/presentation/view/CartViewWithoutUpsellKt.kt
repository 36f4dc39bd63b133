/*
 * Fills a lazy list with the cart rows used when there is no upsell section, in a fixed order: a
 * loading shimmer while loading, an always-present empty-cart row, and, only for a non-empty cart,
 * the result of createCartUpsellDeal, whole-cart reward deals, non-whole-cart deals, regular
 * products and opt-ins. Each deal row gets a CartDealActionState whose callbacks go to
 * CartViewModel for tracking, removal and the remove dialog, or to FullScreenDelegate for the edit
 * and add-more screens. Row keys are built from the constants at the end of the file.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bralenor.domcart.DOMCMSEnumKeys.ALERT_MESSAGE_REMOVE_DEAL
import com.bralenor.domcart.DOMCMSEnumKeys.CANCEL
import com.bralenor.domcart.DOMCMSEnumKeys.CART
import com.bralenor.domcart.DOMCMSEnumKeys.REMOVE_DEAL
import com.bralenor.domcart.DOMCMSEnumKeys.REMOVE_REWARD
import com.bralenor.domcart.domain.data.CartDealActionState
import com.bralenor.domcart.domain.data.CartDealState
import com.bralenor.domcart.presentation.actions.OptInsActionState
import com.bralenor.domcart.presentation.component.CartDealsData
import com.bralenor.domcart.presentation.component.CreateCartDeal
import com.bralenor.domcart.presentation.component.CreateCartReward
import com.bralenor.domcart.presentation.component.toAddItemsToDealModel
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.util.getRouteForAddMoreItems
import com.bralenor.domcart.presentation.util.getRouteForEditDeal
import com.bralenor.domcart.presentation.view.optin.optIns
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogCartUIState
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogData
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogState
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcommons.domain.models.cart.DealAction
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Extension on LazyListScope, so it only adds items and must be called from a lazy list builder;
 * every flag it reads comes from the single cartUiState snapshot passed in.
 */
fun LazyListScope.createCartProductsWithoutUpSell(
    cartUiState: CartUIState,
    viewModel: CartViewModel,
    fullScreenDelegate: FullScreenDelegate
) {
    // The shimmer row is added with a fixed key only while isCartLoading is true; when loading
    // ends the row simply drops out of the list.
    if (cartUiState.isCartLoading) {
        item(
            key = LOADING_CART_SHIMMER_KEY,
            content = ComposableSingletonsCartViewWithoutUpsell.loadingCartShimmerItem
        )
    }

    // This row is added on every call and only the showEmptyCartView flag changes, so the row and
    // its key stay in the list whether or not the empty view is shown.
    item(
        key = EMPTY_CART_VIEW_KEY
    ) {
        CreateEmptyCartView(cartUiState.showEmptyCartView)
    }

    // The deal, product and opt-in rows depend on isCartEmpty, a flag separate from
    // showEmptyCartView, so the two are read independently here.
    if (!cartUiState.isCartEmpty) {
        createCartUpsellDeal(cartUiState, viewModel)
        // Whole cart Reward deals
        val rewardDeals = cartUiState.cart.cartRewardsDeal
        // The key joins the deal code with its index, so two reward deals sharing a code still get
        // distinct keys, e.g. code X at positions 0 and 1 gives reward_deal_X_0 and
        // reward_deal_X_1; the key of a deal changes if its position changes.
        itemsIndexed(
            items = rewardDeals,
            key = { index, rewardDeal ->
                "${REWARD_DEAL_KEY}_${rewardDeal.code}_$index"
            },
        ) { index, rewardsDeal ->
            val editProduct = cmsString(CART)
            // This dialog data is rebuilt on each composition and is a key of the remember below,
            // so the remove callback is rebuilt whenever it compares unequal to the previous
            // value. For rewards the REMOVE_REWARD text serves as both title and confirm label.
            val removeItemDialogData =
                RemoveItemDialogData(
                    title = cmsString(REMOVE_REWARD),
                    firstActionText = cmsString(REMOVE_REWARD),
                    thirdActionText = cmsString(CANCEL),
                )
            // Tapping remove only opens the dialog through updateRemoveItemDialog; the removal
            // runs in the confirm action, which tracks the remove text, calls removeRewardFromCart
            // with the deal code and then calls updateRemoveItemDialog with no argument.
            CreateCartReward(
                viewModel,
                state =
                CartDealState(
                    cartDeal = rewardsDeal,
                    showCartDealLoadingState = cartUiState.showRemovingRewardShimmer,
                    index = index,
                ),
                action =
                CartDealActionState(
                    onRemoveButtonClick =
                    remember(viewModel, removeItemDialogData) {
                        { deal: CartDealsData ->
                            viewModel.updateRemoveItemDialog(
                                removeDialogUIState(
                                    viewModel,
                                    removeItemDialogData,
                                    remove = {
                                        viewModel.trackButtonClicked(deal.buttonRemoveText)
                                        viewModel.removeRewardFromCart(deal.dealCode)
                                        viewModel.updateRemoveItemDialog()
                                    },
                                ),
                            )
                        }
                    },

                    onEditButtonClicked =
                    remember(editProduct, fullScreenDelegate) {
                        { product: ProductModel ->
                            fullScreenDelegate.open(
                                state = getRouteForEditDeal(product, editProduct),
                            )
                        }
                    },
                    onAddMoreButtonClicked =
                    remember(viewModel, fullScreenDelegate) {
                        { dealsData: CartDealsData, modelData: DealAction? ->
                            viewModel.trackButtonClicked(dealsData.buttonAddMoreItemsText)
                            // Tracking runs before the screen opens; the route is built from the
                            // DealAction, which may be null, and the deal converted by
                            // toAddItemsToDealModel.
                            fullScreenDelegate.open(
                                state =
                                getRouteForAddMoreItems(
                                    dealAction = modelData,
                                    addItemsToDeal =
                                    dealsData.toAddItemsToDealModel(),
                                ),
                            )
                        }
                    },
                    applyInlineUpsell =
                    remember(viewModel, rewardsDeal) { { viewModel.applyInlineUpsell(rewardsDeal.inlineUpsell) } },
                ),
            )
            // Every reward deal is followed by a divider DomSize.large high, including the last
            // one.
            val spaceBetween = DomSize.large
            Divider(Modifier.height(spaceBetween))
        }

        // Adding NON WHOLE CART deals
        val nonWholeCartDeals = cartUiState.cart.nonWholeCartDeal
        // The prefix differs from the reward key, so a reward deal and a non-whole-cart deal with
        // the same code at the same index still get different keys.
        itemsIndexed(
            items = nonWholeCartDeals,
            key = { index, nonWholeCartDeal ->
                "${NON_WHOLE_CART_DEAL_KEY}_${nonWholeCartDeal.code}_$index"
            },
        ) { index, nonWholeCartDeal ->
            val editProduct = cmsString(CART)
            // Unlike the reward dialog, this one uses the ALERT_MESSAGE_REMOVE_DEAL text as title
            // and REMOVE_DEAL as the confirm label.
            val removeItemDialogData =
                RemoveItemDialogData(
                    title = cmsString(ALERT_MESSAGE_REMOVE_DEAL),
                    firstActionText = cmsString(REMOVE_DEAL),
                    thirdActionText = cmsString(CANCEL),
                )

            // Follows the reward flow above, except that confirming calls removeDealFromCart and
            // the loading state is read from showRemovingDealWithProductShimmer.
            CreateCartDeal(
                model = viewModel,
                state =
                CartDealState(
                    cartDeal = nonWholeCartDeal,
                    showCartDealLoadingState = cartUiState.showRemovingDealWithProductShimmer,
                    index = index,
                ),
                actionState =
                CartDealActionState(
                    onRemoveButtonClick =
                    remember(viewModel, removeItemDialogData) {
                        { deal: CartDealsData ->
                            viewModel.updateRemoveItemDialog(
                                removeDialogUIState(
                                    viewModel,
                                    removeItemDialogData,
                                    remove = {
                                        viewModel.trackButtonClicked(deal.buttonRemoveText)
                                        viewModel.removeDealFromCart(deal.dealCode)
                                        viewModel.updateRemoveItemDialog()
                                    },
                                ),
                            )
                        }
                    },
                    onEditButtonClicked =
                    remember(
                        editProduct,
                        fullScreenDelegate,
                    ) {
                        { product: ProductModel ->
                            fullScreenDelegate.open(
                                state = getRouteForEditDeal(product, editProduct),
                            )
                        }
                    },
                    onAddMoreButtonClicked =
                    remember(viewModel, fullScreenDelegate) {
                        { dealData: CartDealsData, modelData: DealAction? ->
                            viewModel.trackButtonClicked(dealData.buttonAddMoreItemsText)
                            // Same route building as for reward deals: tracking first, then the
                            // screen opens with the DealAction and the converted deal.
                            fullScreenDelegate.open(
                                state =
                                getRouteForAddMoreItems(
                                    dealAction = modelData,
                                    addItemsToDeal =
                                    dealData.toAddItemsToDealModel(),
                                ),
                            )
                        }
                    },
                    applyInlineUpsell = remember(viewModel, nonWholeCartDeal) { { viewModel.applyInlineUpsell(nonWholeCartDeal.inlineUpsell) } },
                ),
            )
            val spaceBetween = DomSize.large
            Divider(Modifier.height(spaceBetween))
        }

        // Adding regular products
        val regularProductModels = cartUiState.cart.regularRenderedProductModels
        // Product keys join the product id with the index, e.g. id 7 at position 2 gives
        // product_7_2.
        itemsIndexed(
            items = regularProductModels,
            key = { index, regularProduct ->
                "${PRODUCT_KEY}_${regularProduct.id}_$index"
            },
        ) { index, regularProduct ->
            regularProduct.productCode
            // The cell gets the view model and delegate directly and handles its own actions,
            // unlike the deal rows, whose callbacks are built here.
            CartProductCell(
                regularProduct,
                viewModel,
                fullScreenDelegate,
                index,
            )
            // Each product is followed by the same DomSize.large divider used after deals.
            val spaceBetween = DomSize.large
            Divider(Modifier.height(spaceBetween))
        }

        // The opt-ins state is copied with isUpsell forced to false: without upsells the cells
        // get no divider of their own.
        optIns(
            state = cartUiState.optInsState.copy(isUpsell = false),
            actionState =
            OptInsActionState(
                onSwitchToggle = viewModel::selectOptIn,
            ),
        )
    }
}

const val ADDING_PRODUCT_SHIMMER_KEY = "adding_product_shimmer_key"
/**
 * Used above for the shimmer row shown while the cart loads.
 */
const val LOADING_CART_SHIMMER_KEY = "loading_cart_shimmer_key"
/**
 * Used above for the empty-cart row, which stays in the list on every call.
 */
const val EMPTY_CART_VIEW_KEY = "empty_cart_view_key"
/**
 * These three are prefixes; each row key adds a code or id and the index, joined with underscores.
 */
const val PRODUCT_KEY = "product"
const val REWARD_DEAL_KEY = "reward_deal"
const val NON_WHOLE_CART_DEAL_KEY = "non_whole_cart_deal"
