/*
 * Turns a location result into view-model state. Whether the user is located and the store info
 * from the result are recorded first. For a located user, the location state is reset to Initial,
 * and then the store, address, stored time and delivery fee are read in sequence and combined into
 * one SAM success state.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.domain.location.UserLocationState
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domdeals.presentation.state.LocationState
import com.bralenor.domdeals.presentation.state.SAMLocationState

class FetchUserLocationCoroutine(
    private val viewModel: DealsViewModel
) {
    suspend fun run(userLocationState: UserLocationState) {
        val isLocated = userLocationState is UserLocationState.Located
        viewModel._isUserLocated.value = isLocated
        viewModel._storeInfoState.value = userLocationState.successOrNull()
        // A user who is not located stops here, so the SAM state keeps whatever value it had
        // before.
        if (!isLocated) {
            viewModel._locationState.value = LocationState.NonLocated
            return
        }
        viewModel._locationState.value = LocationState.Initial
        val storeInfo = viewModel.getInfoStoreUseCase.get()
        val addressInfo = viewModel.addressInfoUseCase.getAddressInfo()
        val addressData = viewModel.getAddressData(storeInfo, addressInfo)
        val time = viewModel.getStoredTimeUseCase.execute()
        val fees = viewModel.getDeliveryFeeUseCase.getFee()
        // A null street becomes an empty string, and missing store info falls back to carryout
        // dispatch.
        viewModel._samLocationState.value = SAMLocationState.Success(
            time,
            addressData.street.orEmpty(),
            addressData.city,
            addressData.state,
            addressData.zipCode,
            fees,
            storeInfo?.dispatchType ?: DispatchType.CARRYOUT
        )
    }
}
