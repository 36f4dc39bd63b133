/*
 * Compose disposal result that removes the stored observer from the owner's lifecycle when the
 * DisposableEffect is disposed, ending its lifecycle callbacks.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposer(
    val lifecycleOwner: LifecycleOwner,
    val observer: LifecycleObserver,
) : DisposableEffectResult{
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
