/*
 * Publishes a product-builder location state from a user-location result, after first clearing any
 * pending action.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domcommons.domain.location.UserLocationState
import com.bralenor.domcommons.presentation.locator.LocatorOrigin
import com.bralenor.domproduct.presentation.states.LocationState
import kotlinx.coroutines.flow.update

internal suspend fun ProductBuilderViewModel.handleUserLocationState(state: UserLocationState) {
    _actionState.update { null }
    _locationState.update {
        // The flag is true only for Located; every other UserLocationState still yields Success,
        // with false.
        LocationState.Success(state is UserLocationState.Located, LocatorOrigin.ProductBuilder)
    }
}
