/*
 * Asks for focus on the main thread after a delay. While requestFocus throws
 * IllegalStateException, it posts another delayed try, and it logs the message once no tries
 * remain.
 */
package com.bralenor.dompiecraftdsm.extensions

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.focus.FocusRequester
import timber.log.Timber

internal const val FOCUS_REQUESTER_ERROR_TAG = "FOCUS_REQUESTER_ERROR_TAG"
private const val ZERO_ATTEMPTS: Int = 0

fun FocusRequester.requestFocusDelayed(
    attempts: Int = 3,
    delay: Long = 100
) {
    var attemptsLeft = attempts
    Handler(Looper.getMainLooper()).postDelayed({
        try {
            requestFocus()
        } catch (e: IllegalStateException) {
            // With the default of 3, there are four tries in all, because the nested calls receive
            // 2, 1 and then 0.
            if (attemptsLeft > ZERO_ATTEMPTS) requestFocusDelayed(--attemptsLeft, delay)
            else {
                Timber.tag(FOCUS_REQUESTER_ERROR_TAG)
                Timber.d(e.message.toString())
            }
        }
    }, delay)
}
