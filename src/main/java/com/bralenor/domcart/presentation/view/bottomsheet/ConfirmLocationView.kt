/*
 * Shows a bottom sheet that asks the user to confirm a store location, driven by the view model's
 * UI state. ConfirmLocationView collects that state and turns the sheet's three actions into
 * view-model calls or full-screen delegate events. The private content composable draws the sheet
 * only when store info is present and shouldDisplay is true. The edit path must run in order:
 * close the current flow, wait TRANSITION_DELAY, then open the service method screen.
 */
package com.bralenor.domcart.presentation.view.bottomsheet

import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.bralenor.domcart.presentation.state.ConfirmLocationUIState
import com.bralenor.domcart.presentation.viewModel.ConfirmLocationViewModel
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.TRANSITION_DELAY
import kotlinx.coroutines.delay

@Composable
fun ConfirmLocationView(
    viewModel: ConfirmLocationViewModel,
    fullScreenDelegate: FullScreenDelegate
) {
    // Each new emission of uiState recomposes this view with the latest state.
    val state by viewModel.uiState.collectAsState()
    // The scope is tied to this composition, so leaving composition during the delay cancels the
    // coroutine and the service method screen is never opened.
    val coroutineScope = rememberCoroutineScope()

    ConfirmLocationViewContent(
        state = state,
        onClose = {
            fullScreenDelegate.dispatch(FullScreenEvent.CloseFullScreenFlow(true, shouldFetchNewData = false))
        },
        onConfirm = {
            viewModel.confirmCurrentLocation()
        },
        onDismiss = {
            viewModel.hideBottomSheet()

            // Close the current flow, then open the service method screen after a short delay
            coroutineScope.launch {
                    val delegateAsync = fullScreenDelegate
                    // Unlike onClose, this close passes false as its first argument.
                    delegateAsync.dispatch(FullScreenEvent.CloseFullScreenFlow(false, shouldFetchNewData = false))
                    delay(TRANSITION_DELAY)
                    delegateAsync.open(FullScreenState.SERVICE_METHOD_TO_CART)
                }
        }
    )
}

@Composable
private fun ConfirmLocationViewContent(
    state: ConfirmLocationUIState,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // With no store info nothing is drawn, even when shouldDisplay is true.
    val storeInfo = state.storeInfo ?: return

    if (state.shouldDisplay) {
        // The parameter names cross over here: the sheet's onDismiss runs onClose, and its onEdit
        // runs this composable's onDismiss.
        ConfirmLocationBottomSheet(
            addressInfo = state.userAddress,
            storeInfo = storeInfo,
            onDismiss = onClose,
            onConfirm = onConfirm,
            onEdit = onDismiss,
        )
    }
}

/**
 * Preview only: it sets just storeInfo and shouldDisplay on the UI state, and every callback does
 * nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConfirmLocationViewPreview() {
    val storeLocation = StoreInfo(
        id = "id",
        address = "address",
        eta = "eta",
        estimatedWaitMinutes = "",
        city = "city",
        street = "street",
        region = "region",
        postalCode = null,
        openLabel = null,
        isOpen = true,
        serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
        dispatchType = DispatchType.DELIVERY,
        phone = "phone",
        carryoutHours = "carryoutHours",
        deliveryHours = "deliveryHours",
        carsideHours = "carsideHours",
        deliveryFeeNotice = "deliveryFeeNotice"
    )

    ConfirmLocationViewContent(
        state = ConfirmLocationUIState(
            storeInfo = storeLocation,
            shouldDisplay = true,
        ),
        onClose = {},
        onConfirm = {},
        onDismiss = {}
    )
}
