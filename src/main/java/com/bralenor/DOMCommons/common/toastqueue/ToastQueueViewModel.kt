/*
 * Turns add, remove and clear events into calls on a ToastQueueSource and republishes the lists
 * that source emits as UI state. dispatch is the only entry for events; handleToast, started from
 * init, collects removedMessageToastList and wraps each list in ShowToast on toastQueueState. The
 * collecting job runs in this class's own scope, so onCleared cancels it.
 */
package com.bralenor.domcommons.common.toastqueue

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ToastQueueViewModel(override val coroutineContext: CoroutineContext = Dispatchers.IO) : ViewModel(), ToastQueueContract,
    CoroutineScope {
    private val toastQueueSource = ToastQueueSource()
    private var toastJob: Job? = null

    /**
     * Starts as null, meaning no list has been emitted yet.
     */
    private val _toastQueueState = MutableStateFlow<ToastQueueActionState?>(null)
    val toastQueueState = _toastQueueState.asStateFlow()

    init {
        handleToast()
    }

    override fun dispatch(event: ToastQueueEvent) {
        when (event) {
            is ToastQueueEvent.AddToastNotification -> addToastNotification(event.toastQueueSourceData)
            is ToastQueueEvent.RemoveToastNotification -> removeToastNotification(event.toastQueueSourceData)
            ToastQueueEvent.ClearToastQueue -> toastQueueSource.clearQueue()
        }
    }

    private fun addToastNotification(toastQueueSourceData: ToastQueueSourceData) {
        toastQueueSource.addToast(toastQueueSourceData)
    }

    private fun removeToastNotification(toastQueueSourceData: ToastQueueSourceData) {
        toastQueueSource.removeToast(toastQueueSourceData)
    }

    private fun handleToast() {
        // The scope is this class's own context rather than viewModelScope, so the job is kept for
        // the cancel in onCleared.
        toastJob = launch(coroutineContext) {
            toastQueueSource.removedMessageToastList.collectLatest { toastList ->
                _toastQueueState.update {
                    // Each emitted list replaces the previous state whole.
                    ToastQueueActionState.ShowToast(toastList)
                }
            }
        }
    }

    override fun onCleared() {
        toastJob?.cancel()
        super.onCleared()
    }
}
