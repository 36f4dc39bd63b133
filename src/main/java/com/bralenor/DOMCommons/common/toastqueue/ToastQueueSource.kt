package com.bralenor.domcommons.common.toastqueue

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The maximum amount of toasts to be shown on the screen at one time
 */
private const val TOAST_AMOUNT = 3

/**
 * Toast queue source represents the data logic for the toast manager. This family
 * will contain the lists and logic required to manipulate the queues of the toast manager.
 *
 * Any manipulation of their queue will need to go through this source to ensure it follows
 * the required business logic.
 */
class ToastQueueSource {

    /**
     * The pending toast list holds all the toasts that are either
     * not being shown at the moment or are waiting to be displayed
     * in the UI. When a toast entry is removed from the removedMessageToastList
     * an entry will pop from this list and be supplied to the order list
     */
    private val pendingToastList: MutableList<ToastQueueSourceData> = mutableListOf()

    /**
     * Represents the default state of the removedMessageToastList variable
     */
    private val _removedMessageToastList = MutableStateFlow<List<ToastQueueSourceData>>(
        emptyList()
    )

    /**
     * The final list of toasts to be displayed on the screen
     */
    val removedMessageToastList: StateFlow<List<ToastQueueSourceData>> =
        _removedMessageToastList.asStateFlow()

    /**
     * Will check the toast queue to ensure it meets the business logic guidelines. If it does
     * then the toast is added to the queue to show to the user. If the queue is full it is added
     * to a waiting queue, until the user interacts with one of the toasts currently in the queue.
     *
     * @param toastQueueSourceData Toast data object to be received
     */
    fun addToast(toastQueueSourceData: ToastQueueSourceData) {
        // Reading and writing the value are separate steps without a lock, so concurrent adds from
        // different threads can drop an entry.
        val currentList = _removedMessageToastList.value
        // Below three visible toasts the new one shows at once; otherwise it waits in arrival
        // order in the pending list.
        if (currentList.size < TOAST_AMOUNT) {
            _removedMessageToastList.value =
                currentList + toastQueueSourceData
        } else {
            pendingToastList.add(toastQueueSourceData)
        }
    }

    /**
     * Will completely reset all the queues. This is usually due to a need to
     * re-render at some stage.
     */
    fun clearQueue() {
        // Pending toasts are dropped too, so nothing gets promoted after a clear.
        pendingToastList.clear()
        _removedMessageToastList.value = emptyList()
    }

    /**
     * This removes a toast from the queue. This toast will be removed from the queue
     * of the toasts to display and if there is more to be added then they are shown here.
     *
     * @param toastQueueSourceData Toast data object to be removed from the main display queue
     */
    fun removeToast(toastQueueSourceData: ToastQueueSourceData) {
        // List minus removes only the first element equal to the argument; data class equality
        // compares both id and toastData, so a mismatched id removes nothing.
        _removedMessageToastList.value =
            _removedMessageToastList.value - toastQueueSourceData

        // A pending toast is promoted even when nothing was removed, so the visible list can grow
        // past TOAST_AMOUNT, for example four entries after a miss on a full list of three.
        if (pendingToastList.isNotEmpty()) {
            _removedMessageToastList.value =
                _removedMessageToastList.value + pendingToastList.removeAt(0)
        }
    }
}
