package com.bralenor.domcommons.common.toastqueue

/*
* This file includes the data classes that handle different events
* */

/**
 * Sealed class for events that occur within the toast queue.
 *
 * All events in the toast queue will derive from this sealed class.
 *
 */
sealed class ToastQueueEvent {
    /**
     * AddToastNotification will add a toast to the queue.
     *
     * @property toastQueueSourceData Data related to the toast.
     *
     * @see ToastQueueSourceData
     */
    data class AddToastNotification(val toastQueueSourceData: ToastQueueSourceData) :
        ToastQueueEvent()

    /**
     * RemoveToastNotification will remove a toast from the queue.
     *
     * @property toastQueueSourceData Data related to the toast.
     *
     * @see ToastQueueSourceData
     */
    data class RemoveToastNotification(val toastQueueSourceData: ToastQueueSourceData) :
        ToastQueueEvent()

    /**
     * ClearToastQueue will remove all toasts from the queue.
     */
    data object ClearToastQueue : ToastQueueEvent()
}
