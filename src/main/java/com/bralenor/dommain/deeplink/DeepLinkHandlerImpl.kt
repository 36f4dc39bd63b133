/*
 * Sends reset-password deep links to the full-screen reset-password state and ignores any other
 * URI. The token is placed on the state's args before the delegate opens that state.
 */
package com.bralenor.dommain.deeplink

import android.net.Uri
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.dommain.broadcast.DOMIntentExtraUtil

class DeepLinkHandlerImpl(private val fullScreenDelegate: FullScreenDelegate) : DeepLinkHandler {
    override fun handle(uri: Uri?) {
        if (ResetPasswordDeeplinkHandler.isResetPasswordURI(uri)) {
            // Falls back to an empty string when the extension yields no token.
            val token = with(DOMIntentExtraUtil) { uri.toResetPassword() } ?: ""
            FullScreenState.RESET_PASSWORD.fullScreenArgs = FullScreenArgs.ResetPassword(token)
            fullScreenDelegate.open(FullScreenState.RESET_PASSWORD)
        }
    }
}
