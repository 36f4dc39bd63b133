/*
 * Groups the service-method ViewModels and the full-screen delegate into one value, so a
 * destination takes them as one constructor argument and picks the ones it needs.
 */
package com.bralenor.domservicemethod.navigation

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapViewModel
import com.bralenor.domservicemethod.viewmodel.ChooseCarryoutStoreViewModel
import com.bralenor.domservicemethod.viewmodel.ConfirmCarryoutTypeViewModel
import com.bralenor.domservicemethod.viewmodel.ConfirmDeliveryAddressViewModel
import com.bralenor.domservicemethod.viewmodel.DeliveryAddressFormViewModel
import com.bralenor.domservicemethod.viewmodel.SearchCarryoutStoreViewModel

/**
 * As a data class it gets equals, hashCode and copy over all seven properties, so two holders are
 * equal when every ViewModel and the delegate are equal.
 */
data class ServiceMethodNavigationViewModels(
    val searchCarryoutStoreViewModel: SearchCarryoutStoreViewModel,
    val chooseCarryoutStoreViewModel: ChooseCarryoutStoreViewModel,
    val confirmCarryoutTypeViewModel: ConfirmCarryoutTypeViewModel,
    val deliveryAddressFormViewModel: DeliveryAddressFormViewModel,
    val confirmDeliveryAddressViewModel: ConfirmDeliveryAddressViewModel,
    val dynamicMapViewModel: DynamicMapViewModel,
    val fullScreenDelegate: FullScreenDelegate,
)
