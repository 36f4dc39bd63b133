/*
 * Composable screen that loads and shows one store's details through a view model, reading its
 * state and notification flows. On first composition it sends an Initialize event with the store
 * id and hands the host a top bar with a title and back button. The state picks between nothing, a
 * loading view and the content. A generic error notification becomes a danger toast forwarded to
 * the host's error handler.
 */
package com.bralenor.domservicemethod.view.showstoreinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoEvent
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoNotificationState
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoState
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoViewAction
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoViewData
import com.bralenor.domservicemethod.presentation.viewModel.ShowStoreInfoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Milliseconds waited between clearing the notification and passing the toast to action.onError.
 */
private const val DELAY_MIN = 100L

@Composable
fun ShowStoreInfoView(
    data: ShowStoreInfoViewData,
    action: ShowStoreInfoViewAction,
    viewModel: ShowStoreInfoViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    val notificationState by viewModel.notificationState.collectAsState()
    val state by viewModel.state.collectAsState()
    val topBarTitle = DOMCMSStrings.get(DOMCMSEnumKeys.STORE_INFO)

    // Keyed on Unit, so this runs once when the screen enters composition, not on recomposition; a
    // null storeId is sent as an empty string.
    LaunchedEffect(Unit) {
        viewModel.dispatch(ShowStoreInfoEvent.Initialize(data.storeId.orEmpty()))
        action.updateTopBarData(
            FullScreenDataState(
                topBarTitle,
                showBack = true
            )
        )
    }

    when (state) {
        is ShowStoreInfoState.Success -> {
            val storeData = (state as ShowStoreInfoState.Success).storeUiModel
            // The open flag comes from the caller's data, not from the loaded store model.
            ShowStoreInfoViewContent(
                storeUiModel = storeData,
                isOpen = data.selectedStoreOpenStatus.isTrue()
            )
        }
        // Before Initialize takes effect nothing is drawn.
        ShowStoreInfoState.Initial -> {}
        ShowStoreInfoState.Loading -> ShowStoreInfoViewLoading()
    }
    ShowStoreInfoNotificationState(
        notificationState = notificationState,
        clearNotification = {
            viewModel.dispatch(ShowStoreInfoEvent.ClearNotification)
        },
        onHandleToastQueueSource = { toastQueueSourceData ->
            coroutineScope.launch {
                // Clearing first sends the notification state back through ClearNotification
                // before the toast reaches the host, which gets it only after the delay.
                viewModel.dispatch(ShowStoreInfoEvent.ClearNotification)
                delay(DELAY_MIN)
                action.onError(toastQueueSourceData)
            }
        }
    )
}

@Composable
private fun ShowStoreInfoNotificationState(
    notificationState: ShowStoreInfoNotificationState,
    clearNotification: () -> Unit,
    onHandleToastQueueSource: (ToastQueueSourceData) -> Unit
) {
    when (notificationState) {
        ShowStoreInfoNotificationState.Initial -> {}
        is ShowStoreInfoNotificationState.ShowToastGenericError -> {
            // Called during composition, so each composition that sees this error state launches
            // another coroutine.
            onHandleToastQueueSource(
                ToastQueueSourceData(
                    toastData = ToastData(
                        text = notificationState.message,
                        toastType = ToastType.DANGER
                    )
                )
            )
        }
    }
    // Runs after the when on every composition, so the Initial state also dispatches
    // ClearNotification.
    clearNotification()
}
