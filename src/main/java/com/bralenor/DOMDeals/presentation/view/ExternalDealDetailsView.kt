/*
 * Adapts an external entry point onto the shared deal details screen. It copies the deal code and
 * bottom-nav flag into DealDetailsData and rewires the external callbacks into a
 * DealDetailsAction. Upsell quick-add and pending-upsell callbacks become events dispatched on the
 * shared deal details view model, so they never reach the caller, and loyalty navigation does
 * nothing.
 */
package com.bralenor.domdeals.presentation.view

import androidx.compose.runtime.Composable
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.domdeals.presentation.viewAction.DealDetailsAction
import com.bralenor.domdeals.presentation.viewData.DealDetailsData
import com.bralenor.domdeals.presentation.viewData.ExternalDealDetailsAction
import com.bralenor.domdeals.presentation.viewData.ExternalDealDetailsData
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent
import com.bralenor.domdeals.presentation.viewModel.DealDetailsViewModels
import com.bralenor.domdeals.presentation.viewModel.ExternalDealDetailsViewModels

@Composable
fun ExternalDealDetailsView(
    data: ExternalDealDetailsData,
    action: ExternalDealDetailsAction,
    viewModels: ExternalDealDetailsViewModels
) {
    // Resolved during composition and captured by the onDispose lambda below, so disposal always
    // reports this text whatever cart message the inner view supplies.
    val dealAddedToYourCart = cmsString(DOMCMSEnumKeys.DEAL_ADDED_TO_YOUR_CART)
    // The view models are passed through unchanged, so the inner view and the upsell dispatches
    // below act on the same dealDetailsViewModel instance.
    DealDetailsView(
        data = DealDetailsData(
            dealCode = data.dealCode,
            isFromBottomNav = data.isFromBottomNav
        ),
        action = DealDetailsAction(
            onDealAdded = action.onDealAdded,
            onBack = action.onBack,
            // The inner cart message is replaced by the localized "added to cart" text
            onDispose = { _, showToast ->
                action.onDispose(
                    dealAddedToYourCart,
                    showToast
                )
            },
            onNavigateToLoyalty = {},
            onUpsellQuickAddClicked = { productCode, slotDealCode ->
                viewModels.dealDetailsViewModel.dispatch(
                    DealDetailsEvent.OnUpsellQuickAdd(
                        productCode,
                        slotDealCode
                    )
                )
            },
            onAddPendingDealUpsell = { productCode, slotDealCode, message ->
                viewModels.dealDetailsViewModel.dispatch(
                    DealDetailsEvent.OnAddPendingDealUpsell(
                        productCode,
                        slotDealCode,
                        message
                    )
                )
            }
        ),
        viewModels = DealDetailsViewModels(
            dealDetailsViewModel = viewModels.dealDetailsViewModel,
            toastQueueHandler = viewModels.toastQueueHandler,
            fullScreenDelegate = viewModels.fullScreenDelegate,
            waterfallUpsellViewModel = viewModels.waterfallUpsellViewModel
        )
    )
}
