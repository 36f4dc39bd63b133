package com.bralenor.domcommons.common.toastqueue

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Toast queue handler manages the state and UI logic related to showing
 * toasts to the user within the app. This class will handle the state
 * events related to the creating and removal of toasts.
 *
 * It is important to note that the events that can manipulate the state in
 * this class will be simple and straight forward to ensure the order of the
 * toast queue is always correct.
 *
 * @property coroutineContext Coroutine context for its state to run in.
 * @see ToastQueueContract
 */
class ToastQueueHandler(
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), ToastQueueContract, CoroutineScope {

    private val _toastQueueState = MutableStateFlow<ToastQueueActionState?>(null)
    val toastQueueState: StateFlow<ToastQueueActionState?> = _toastQueueState.asStateFlow()

    /**
     * Replacing the source after construction leaves the collector from init attached to the old
     * instance, so later dispatches would not reach the state.
     */
    @VisibleForTesting
    var toastQueueSource: ToastQueueSource = ToastQueueSource()

    init {
        handleToast()
    }

    /**
     * This function is only a pass through that is called when a toast is
     * added to the queue.
     *
     * @param toastQueueSourceData Toast data object to be added into the queue.
     */
    private fun addToastNotification(toastQueueSourceData: ToastQueueSourceData) {
        toastQueueSource.addToast(toastQueueSourceData)
    }

    /**
     * This function when called will listen to any changes in the flow and add to
     * the toast queue state.
     *
     * This is the main logic of the handler. Each event to remove or add items
     * in the queue will cause this function to pick up the list and reshape it
     * into the queue state.
     */
    private fun handleToast() {
        // Launching in this scope's own context ties collection to the handler itself, not to
        // viewModelScope, so onCleared does not cancel it.
        launch(coroutineContext) {
            // collectLatest cancels the previous block when a new list arrives; with a StateFlow,
            // equal consecutive lists are never re-emitted, so the state only changes when the
            // list does.
            toastQueueSource.removedMessageToastList.collectLatest { toastList ->
                _toastQueueState.update {
                    // The first emission is the source's empty list, so state becomes ShowToast
                    // with no toasts right after init rather than staying null.
                    ToastQueueActionState.ShowToast(toastList)
                }
            }
        }
    }

    /**
     * This function when called will remove the parameter from
     * the toast list.
     *
     * @param toastQueueSourceData Toast data object to be removed from the queue.
     */
    private fun removeToastNotification(toastQueueSourceData: ToastQueueSourceData) {
        toastQueueSource.removeToast(toastQueueSourceData)
    }

    /**
     * This ensures that the state cannot be manipulated elsewhere and will ensure
     * the queue is being handled properly with the sealed class.
     *
     * @param event The event to be called when a toast needs to be dealt with.
     * @see ToastQueueEvent
     */
    override fun dispatch(event: ToastQueueEvent) {
        when (event) {
            is ToastQueueEvent.AddToastNotification -> addToastNotification(event.toastQueueSourceData)
            is ToastQueueEvent.RemoveToastNotification -> removeToastNotification(event.toastQueueSourceData)
            ToastQueueEvent.ClearToastQueue -> toastQueueSource.clearQueue()
        }
    }
}
