/*
 * Adds one lazy-list row per whole-cart deal in the cart state, each drawn by
 * WholeCartDealComponent. Tapping remove does not call onRemoveButtonClick at once: it passes a
 * confirmation dialog state, built by removeDialogUIState, to the view model. In that dialog, the
 * first button runs the removal and the third button only calls updateRemoveItemDialog with no
 * arguments. The second button does nothing.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.presentation.component.WholeCartDealComponent
import com.bralenor.domcart.presentation.component.WholeCartDealData
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogCartUIState
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogData
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogState
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcommons.domain.models.cart.DealAction
import com.bralenor.domcommons.domain.models.cart.CartDeal
import com.bralenor.domconfiguration.cms.cmsString

fun LazyListScope.createWholeCardDeal(
    cartUiState: CartUIState,
    viewModel: CartViewModel,
    onRemoveButtonClick: (WholeCartDealData) -> Unit,
    onAddMoreButtonClicked: (WholeCartDealData, DealAction) -> Unit
) {
    // Each key joins the deal code with the row index, so two deals with the same code still get
    // different keys; for example, code "A" at index 1 gives "whole_cart_deal_A-1".
    itemsIndexed(
        items = cartUiState.cart.wholeCartDeal,
        key = { index, item -> wholeCartDealKey(index, item) },
    ) { _, wholeCartDeal: CartDeal ->
        val removeDealItem = RemoveItemDialogData(
            title = cmsString(
                DOMCMSEnumKeys.ALERT_MESSAGE_REMOVE_DEAL
            ),
            firstActionText = cmsString(DOMCMSEnumKeys.REMOVE_DEAL),
            thirdActionText = cmsString(DOMCMSEnumKeys.CANCEL)
        )
        // A null deal name becomes an empty string. The loading flag comes from one cart-wide
        // field, so every deal row shows it at the same time.
        val wholeCart = WholeCartDealData(
            name = wholeCartDeal.name.orEmpty(),
            buttonRemoveText = cmsString(DOMCMSEnumKeys.REMOVE_DEAL),
            buttonAddText = cmsString(DOMCMSEnumKeys.ADD_ITEMS),
            showRemoveDealLoadingState = cartUiState.showRemovingWholeDealShimmer,
            dealCode = wholeCartDeal.code,
            addMoreProducts = wholeCartDeal.addMoreProducts,
            minSpendDeal = wholeCartDeal.minSpend
        )
        // The callback is built again only when one of these three keys stops being equal to its
        // earlier value.
        val removeButtonClickedCallBack = remember(
            viewModel, removeDealItem, onRemoveButtonClick
        ) {
            val callback: (WholeCartDealData) -> Unit = ret@ {
                // The dialog's remove action calls onRemoveButtonClick with the deal data that the
                // component passed in. After that, it calls updateRemoveItemDialog with no
                // arguments.
                viewModel.updateRemoveItemDialog(
                    state = removeDialogUIState(
                        viewModel,
                        removeDealItem,
                        remove = {
                            onRemoveButtonClick(it)
                            viewModel.updateRemoveItemDialog()
                        }
                    )
                )
                return@ret
            }
            callback
        }
        // The add-more callback goes to the component unchanged.
        WholeCartDealComponent(
            wholeCart,
            removeButtonClickedCallBack,
            onAddMoreButtonClicked
        )
    }
}

private fun wholeCartDealKey(index: Int, item: CartDeal): Any {
    return "whole_cart_deal_${item.code}-${index}"
}

/**
 * Remove item from cart dialog state
 */
internal fun removeDialogUIState(viewModel: CartViewModel,
                                 data: RemoveItemDialogData,
                                 remove: () -> Unit) = RemoveItemDialogCartUIState(
    data = data,
    state = RemoveItemDialogState(
        firstButtonAction = remove,
        secondButtonAction = {},
        thirdButtonAction = {
            viewModel.updateRemoveItemDialog()
        }
    )
)
