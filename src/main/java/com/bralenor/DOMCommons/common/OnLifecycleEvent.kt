/*
 * Subscribes a lifecycle observer to the current LocalLifecycleOwner inside a DisposableEffect
 * keyed on the owner and event, removing it on dispose or when either key changes.
 * rememberUpdatedState lets the observer call the latest onEvent without re-subscribing when only
 * the lambda changes.
 */
package com.bralenor.domcommons.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Runs [onEvent] each time the composition's lifecycle owner reaches [event].
 */
@Composable
fun OnLifecycleEvent(event: Lifecycle.Event, onEvent: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnEvent = rememberUpdatedState(onEvent)
    DisposableEffect(lifecycleOwner, event) {
        val observer = LifecycleEventObserver { _, lifecycleEvent ->
            if (lifecycleEvent == event) currentOnEvent.value()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
