/*
 * Top-level shortcuts that hand a message and its view to the shared reader service, with one
 * variant gated on a caller-supplied TalkBack flag.
 */
package com.bralenor.dompiecraftdsm.components.toast.accessibility

import android.view.View

/**
 * Reads message using accessibility services
 */
public fun readMessage(
    message: String,
    view: View,
) {
    // The default duration only takes effect if this call creates the instance.
    ToastAccessibilityReaderService.getInstance().readMessage(message, view)
}

public fun readMessageIfTalkBackEnabled(
    message: String,
    view: View,
    isTalkBackEnabled: Boolean,
) {
    if (isTalkBackEnabled) {
        readMessage(message, view)
    }
}
