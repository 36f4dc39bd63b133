/*
 * Queues (label, message) pairs for displayed inline errors in a buffered channel. Each pair
 * reaches only one collector of the flow, and trySend drops it without suspending when the buffer
 * is full.
 */
package com.bralenor.dompiecraftdsm.callback

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object InLineErrorDisplayedCallback {
    private val errorDisplayed = Channel<Pair<String, String>>(Channel.BUFFERED)

    fun listenInLineErrorDisplayed(): Flow<Pair<String, String>> = errorDisplayed.receiveAsFlow()

    fun notifyInLineErrorDisplayed(label: String, message: String) {
        errorDisplayed.trySend(label to message)
    }
}
