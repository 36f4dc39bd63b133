/*
 * Renders the store info screen from a view model. On first composition it asks the view model to
 * initialize with the store id and sets the host's top bar, then draws content or a loading view
 * from the state flow. A separate notification flow goes to ShowStoreInfoNotificationState, which
 * turns a generic error into a danger toast and clears the notification through the view model.
 * Error toasts reach the host action only after a clear and a short delay.
 */
package com.bralenor.domservicemethod.v2.view.showstoreinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.data.showstoreinfo.ShowStoreInfoEvent
import com.bralenor.domservicemethod.v2.data.showstoreinfo.ShowStoreInfoNotificationState
import com.bralenor.domservicemethod.v2.data.showstoreinfo.ShowStoreInfoState
import com.bralenor.domservicemethod.v2.data.showstoreinfo.ShowStoreInfoViewAction
import com.bralenor.domservicemethod.v2.data.showstoreinfo.ShowStoreInfoViewData
import com.bralenor.domservicemethod.v2.viewmodel.ShowStoreInfoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Milliseconds waited between clearing the notification and passing the error toast to the host.
 */
private const val DELAY_MIN = 100L

@Composable
fun ShowStoreInfoView(
    data: ShowStoreInfoViewData,
    action: ShowStoreInfoViewAction,
    viewModel: ShowStoreInfoViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    val notificationState by viewModel.notificationState.collectAsStateWithLifecycle()
    val state = viewModel.state.collectAsStateWithLifecycle()
    val topBarTitle = stringResource(id = R.string.step_store_info)

    // Keyed on Unit, so it runs once when the view enters composition, not on each recomposition;
    // a null storeId is sent as an empty string.
    LaunchedEffect(Unit) {
        viewModel.dispatch(ShowStoreInfoEvent.Initialize(data.storeId.orEmpty()))
        action.updateTopBarData(
            FullScreenDataState(
                topBarTitle = topBarTitle,
                isNavigationVisible = true,
                useCloseIcon = true
            )
        )
    }

    when (state.value) {
        is ShowStoreInfoState.Success -> {
            ShowStoreInfoViewContent((state.value as ShowStoreInfoState.Success).storeUiModel)
        }
        // Initial draws nothing, so the screen stays blank until loading starts.
        ShowStoreInfoState.Initial -> {

        }
        ShowStoreInfoState.Loading -> {
            ShowStoreInfoViewLoading()
        }
    }
    val onNotificationExecuted = { viewModel.dispatch(ShowStoreInfoEvent.ClearNotification) }

    // Launched in the remembered composition scope, so a pending toast is cancelled if the view
    // leaves composition before the delay ends.
    val onShowErrorToast: (ToastQueueSourceData) -> Unit = { toastQueueSourceData ->
        coroutineScope.launch {
            // Clear the notification first, then report the error after a short pause
            viewModel.dispatch(ShowStoreInfoEvent.ClearNotification)
            delay(DELAY_MIN)
            action.onError(toastQueueSourceData)
        }
    }
    ShowStoreInfoNotificationState(
        notificationState = notificationState,
        onNotificationExecuted = onNotificationExecuted,
        onShowErrorToast = onShowErrorToast
    )
}

@Composable
fun ShowStoreInfoNotificationState(
    notificationState: ShowStoreInfoNotificationState,
    onNotificationExecuted: () -> Unit,
    onShowErrorToast: (ToastQueueSourceData) -> Unit
) {
    when (notificationState) {
        ShowStoreInfoNotificationState.Initial -> Unit
        is ShowStoreInfoNotificationState.ShowToastGenericError -> onShowErrorToast(
            ToastQueueSourceData(
                toastData = ToastData(notificationState.message, ToastType.DANGER)
            )
        )
    }
    // Runs on every composition of this function, Initial included, so ClearNotification is
    // dispatched even when no toast was shown.
    onNotificationExecuted()
}
