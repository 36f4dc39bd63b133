/*
 * Dialog action state: either Initial, or a pending redirect carrying a deal code.
 */
package com.bralenor.domcommons.common.dialoglistener

sealed class DialogListenerActionState {
    data class RedirectToDDP(val dealCode: String) : DialogListenerActionState()

    data object Initial : DialogListenerActionState()
}
