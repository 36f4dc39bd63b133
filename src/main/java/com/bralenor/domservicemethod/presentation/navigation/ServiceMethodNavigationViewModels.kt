package com.bralenor.domservicemethod.presentation.navigation

import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ChooseCarryoutStoreViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ChooseDispatchTypeViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmCarryoutTypeViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmDeliveryAddressViewModel
import com.bralenor.domservicemethod.presentation.viewModel.DeliveryAddressFormViewModel
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel

/**
 * Dependency holder for Service Method navigation
 */
public data class ServiceMethodNavigationViewModels(
    val searchCarryoutStoreViewModel: SearchCarryoutStoreViewModel,
    val chooseCarryoutStoreViewModel: ChooseCarryoutStoreViewModel,
    val chooseDispatchTypeViewModel: ChooseDispatchTypeViewModel,
    val confirmCarryoutTypeViewModel: ConfirmCarryoutTypeViewModel,
    val deliveryAddressFormViewModel: DeliveryAddressFormViewModel,
    val confirmDeliveryAddressViewModel: ConfirmDeliveryAddressViewModel,
    val dynamicMapViewModel: DynamicMapViewModel,
    val fullScreenDelegate: FullScreenDelegate,
    val toastQueueViewModel: ToastQueueHandler
)
