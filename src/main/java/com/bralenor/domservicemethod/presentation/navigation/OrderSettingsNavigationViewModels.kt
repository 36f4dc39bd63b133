/*
 * Bundles the full-screen delegate, the toast handler and the view models of the order-settings
 * screens into one value, so the navigation setup can pass them around together. Its one
 * behaviour, closeFullscreenFlow, turns a caller's cart choice into a close event and sends it
 * through the held delegate. Being a data class, its equality, hashCode and copy cover all ten
 * properties.
 */
package com.bralenor.domservicemethod.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ChooseCarryoutStoreViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmCarryoutTypeViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmDeliveryAddressViewModel
import com.bralenor.domservicemethod.presentation.viewModel.DeliveryAddressFormViewModel
import com.bralenor.domservicemethod.presentation.viewModel.OrderSettingsViewModel
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ShowStoreInfoViewModel

/**
 * Holds references only: it creates none of these objects and never clears them, so their
 * lifetimes stay with whoever builds the bundle.
 */
@ExcludeFromJacocoGeneratedReport
data class OrderSettingsNavigationViewModels(
    val fullScreenDelegate: FullScreenDelegate,
    val dynamicMapViewModel: DynamicMapViewModel,
    val orderSettingsViewModel: OrderSettingsViewModel,
    val searchCarryoutStoreViewModel: SearchCarryoutStoreViewModel,
    val deliveryAddressFormViewModel: DeliveryAddressFormViewModel,
    val chooseCarryoutStoreViewModel: ChooseCarryoutStoreViewModel,
    val confirmCarryoutTypeViewModel: ConfirmCarryoutTypeViewModel,
    val confirmDeliveryAddressViewModel: ConfirmDeliveryAddressViewModel,
    val showStoreInfoViewModel: ShowStoreInfoViewModel,
    val toastQueueViewModel: ToastQueueHandler,
){
    /**
     * Only the cart redirect varies per caller. Every close from this flow counts as a successful
     * close that fetches new data, even when the user changed nothing.
     */
    fun closeFullscreenFlow(shouldRedirectToCart: Boolean) {
        // Each call dispatches its own close event, and nothing here records that the flow already
        // closed, so a second call sends a second event.
        fullScreenDelegate.dispatch(
            event = FullScreenEvent.CloseFullScreenFlow(
                successfullyClosed = true,
                shouldFetchNewData = true,
                shouldRedirectToCart = shouldRedirectToCart
            )
        )
    }
}
