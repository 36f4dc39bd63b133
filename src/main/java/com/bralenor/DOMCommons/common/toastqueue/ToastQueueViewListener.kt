/*
 * Shows the handler's current toast list in a full-width column and turns each callback from the
 * list component into a removal event sent back to the same handler. The handler starts with a
 * null state, so nothing is drawn until its collector publishes the first list.
 */
package com.bralenor.domcommons.common.toastqueue

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import com.bralenor.dompiecraftdsm.components.toast.DOMToastList

/**
 * This function will observe the toast states constantly to perform actions
 * related to it.
 * @param viewModel The state contract of the toast queue.
 */
@Composable
fun ToastQueueViewListener(viewModel: ToastQueueHandler) {
    val state = viewModel.toastQueueState.collectAsState()

    Column(modifier = Modifier.fillMaxWidth()) {
        when (val state = state.value) {
            is ToastQueueActionState.ShowToast -> {
                val toastList = state.toastQueueSourceDataList.map {
                    // The id travels with each toast so the callback can rebuild the exact queued
                    // entry.
                    Pair(it.id, it.toastData)
                }
                DOMToastList(toastList) {
                    // The rebuilt data holds the same id and toast data, so it equals the queued
                    // entry and the source's list subtraction removes it, possibly promoting a
                    // pending toast.
                    viewModel.dispatch(
                        ToastQueueEvent.RemoveToastNotification(
                            ToastQueueSourceData(
                                it.first,
                                it.second
                            )
                        )
                    )
                }
            }
            null -> {}
        }
    }
}
