/*
 * Requests focus for the given requester after waiting millis milliseconds, each time this
 * composable enters the composition.
 */
package com.bralenor.domcommons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

@Composable
fun DOMRequestFocus(focusRequester: FocusRequester, millis: Long = 1000) {
    LaunchedEffect(Unit) {
        delay(millis)
        // A failed focus request is swallowed rather than thrown.
        runCatching {
            focusRequester.requestFocus()
        }
    }
}
