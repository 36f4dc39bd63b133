/*
 * Queues the messages of displayed toast errors in a buffered channel. Each message reaches only
 * one collector, and trySend drops it without suspending when the buffer is full.
 */
package com.bralenor.dompiecraftdsm.callback

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object ToastErrorDisplayedCallback {
    private val errorDisplayed = Channel<String>(Channel.BUFFERED)

    fun listenToastErrorDisplayed(): Flow<String> = errorDisplayed.receiveAsFlow()

    fun notifyToastErrorDisplayed(errorMessage: String) {
        errorDisplayed.trySend(errorMessage)
    }
}
