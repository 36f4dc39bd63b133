package com.bralenor.domcommons.common.toastqueue

/**
 * Sealed class for actions that occur within the toast queue.
 *
 * All action states in the toast queue will derive from this sealed class.
 *
 */
sealed class ToastQueueActionState {
    /**
     * ShowToast represents the state where there is a list of toasts
     * to be shown.
     *
     * @property toastQueueSourceDataList List of toast data.
     *
     * @see ToastQueueSourceData
     */
    data class ShowToast(val toastQueueSourceDataList: List<ToastQueueSourceData>) :
        ToastQueueActionState()
}
