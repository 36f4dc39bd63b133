package com.bralenor.domcommons.common.toastqueue

/**
 * The toast queue contract is used to enforce the necessary components are
 * present in the toast queue handler.
 *
 * Anyone extending from the handler will need to define the dispatcher to handle
 * the events of the toast queue.
 *
 * @property dispatch Handle logic based on the events present in the toast queue.
 * @see ToastQueueHandler
 */
interface ToastQueueContract {
    /**
     * Every ToastQueueEvent subtype must be handled here; the sealed hierarchy lets a when over it
     * stay exhaustive.
     */
    fun dispatch(event: ToastQueueEvent)
}
