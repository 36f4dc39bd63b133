/*
 * Shows one reward deal in the cart as a CartDealComponent. It maps the deal state's cartDeal
 * fields and CMS-supplied labels into a CartDealsData. It also reads the view model's UI state so
 * the inline upsell CTA is built from the deal's inlineUpsell and the current
 * shouldShowCartInlineUpsell flag. The view model and action are passed through so the component
 * can handle user interactions.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.domain.data.CartDealActionState
import com.bralenor.domcart.domain.data.CartDealState
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Joined with the state's index so each reward gets its own test tag; for example, index 2 gives
 * "cartReward2".
 */
const val CART_REWARD_TAG = "cartReward"
@Composable
fun CreateCartReward(
    viewModel: CartViewModel,
    state: CartDealState,
    action: CartDealActionState
) {
    // Collecting the flow as state makes this composable recompose whenever the view model's UI
    // state changes, so the upsell CTA follows shouldShowCartInlineUpsell.
    val cartViewModelState by viewModel.uiState.collectAsState()
    val cartDeal = state.cartDeal
    // A null deal name becomes an empty string, and isEditable is always true for rewards shown
    // here.
    CartDealComponent(
        modifier = Modifier
            .padding(horizontal = DomSize.large)
            .testTag(CART_REWARD_TAG + state.index),
        data = CartDealsData(
            name = cartDeal.name ?: "",
            dealProductModels = cartDeal.productModels,
            dealCode = cartDeal.code,
            dealPriceLabel = cmsString(DOMCMSEnumKeys.DEAL_PRICE_LABEL),
            buttonRemoveText = cmsString(DOMCMSEnumKeys.REMOVE_REWARD),
            buttonAddMoreItemsText = cmsString(DOMCMSEnumKeys.ADD_ITEM_TO_DEAL_BUTTON),
            national = cartDeal.national,
            addMoreProducts = cartDeal.addMoreProducts,
            isEditable = true,
            showCartDealLoadingState = state.showCartDealLoadingState,
            inlineUpsellCTAState = viewModel.buildInlineUpsellCTAState(
                cartDeal.inlineUpsell,
                cartViewModelState.shouldShowCartInlineUpsell
            ),
            descriptionMd = cartDeal.descriptionMd,
            style = cartDeal.style,
            shouldShowQuantityText = cartDeal.shouldShowQuantityText,
            image = cartDeal.image
        ),
        cartViewModel = viewModel,
        action = action
    )
}
