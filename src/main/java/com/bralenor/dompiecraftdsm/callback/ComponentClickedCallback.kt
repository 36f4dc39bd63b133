/*
 * Keeps one app-wide shared flow of (label, form) click pairs: notifyClick emits into it and
 * listenLabelClicks exposes it to collectors.
 */
package com.bralenor.dompiecraftdsm.callback

import kotlinx.coroutines.flow.Flow

object ComponentClickedCallback {
    private val labelClicked = repeatableFlow<Pair<String, String>>()

    fun listenLabelClicks(): Flow<Pair<String, String>> = labelClicked

    fun notifyClick(label: String, form: String = BUTTON) {
        labelClicked.tryEmit(label to form)
    }
}
