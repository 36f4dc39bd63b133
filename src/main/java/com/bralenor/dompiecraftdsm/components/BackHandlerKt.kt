/*
 * Registers a back-press callback on a dispatcher for as long as this composable stays in
 * composition. By default the dispatcher is the composition's own. rememberUpdatedState lets the
 * one remembered callback call the newest onBackPressed. A new dispatcher re-registers the
 * callback, and disposal removes it.
 */
package com.bralenor.dompiecraftdsm.components

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun BackPressHandler(
    onBackPressedDispatcher: OnBackPressedDispatcher? =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)

    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    DisposableEffect(onBackPressedDispatcher) {
        // With a null dispatcher nothing is registered, so back presses are not intercepted.
        onBackPressedDispatcher?.addCallback(backCallback)

        onDispose {
            backCallback.remove()
        }
    }
}
