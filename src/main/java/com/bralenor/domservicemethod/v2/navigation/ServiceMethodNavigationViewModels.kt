/*
 * Gathers the five service method screen view models with a toast queue handler and a full-screen
 * delegate into one value. Code that builds the service method navigation can then take this
 * single object instead of seven separate arguments.
 */
package com.bralenor.domservicemethod.v2.navigation

import com.bralenor.domcommons.FullScreenDelegate
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domservicemethod.v2.viewmodel.ChooseCarryoutStoreViewModel
import com.bralenor.domservicemethod.v2.viewmodel.ConfirmCarryoutTypeViewModel
import com.bralenor.domservicemethod.v2.viewmodel.ConfirmDeliveryAddressViewModel
import com.bralenor.domservicemethod.v2.viewmodel.DeliveryAddressFormViewModel
import com.bralenor.domservicemethod.v2.viewmodel.SearchCarryoutStoreViewModel

/**
 * No field has a default, so all seven must be given at construction. The data class derives
 * equality and copy from every one of them.
 */
data class ServiceMethodNavigationViewModels(
    val searchCarryoutStoreViewModel: SearchCarryoutStoreViewModel,
    val chooseCarryoutStoreViewModel: ChooseCarryoutStoreViewModel,
    val confirmCarryoutTypeViewModel: ConfirmCarryoutTypeViewModel,
    val deliveryAddressFormViewModel: DeliveryAddressFormViewModel,
    val confirmDeliveryAddressViewModel: ConfirmDeliveryAddressViewModel,
    val toastQueueHandler: ToastQueueHandler,
    val fullScreenDelegate: FullScreenDelegate,
    )
