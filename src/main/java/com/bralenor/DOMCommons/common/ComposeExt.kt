package com.bralenor.domcommons.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bralenor.DOMCommons.R

/**
 * Composable function to format price.
 */
@Composable
fun formatPrice(price: Double): String = LocalContext.current.resources.getString(R.string.dom_price_formatted, price)

/**
 * Composable function to format price.
 */
@Composable
fun formatPrice(price: Float): String = LocalContext.current.resources.getString(R.string.dom_price_formatted, price)

/**
 * Composable function to format price.
 */
@Composable
fun formatPrice(price: Int): String = LocalContext.current.resources.getString(R.string.dom_int_price_formatted, price)

/**
 * Composable function to format percent.
 */
@Composable
fun formatPercent(percentage: Int): String = LocalContext.current.resources.getString(R.string.dom_percentage_formatted, percentage)

/**
 * Call back on life cycle events of the current composable.
 * Use current State of the lambda so a recomposition won't restart the effect.
 */
@Composable
fun DisposableEffectWithLifecycle(
    onCreate: () -> Unit = { },
    onStart: () -> Unit = { },
    onStop: () -> Unit = { },
    onResume: () -> Unit = { },
    onPause: () -> Unit = { },
    onDestroy: () -> Unit = { },
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // Each callback is wrapped in State so the observer always calls the latest lambda, without
    // re-registering when the caller passes new lambdas.
    val currentOnCreate = rememberUpdatedState(onCreate)
    val currentOnStart = rememberUpdatedState(onStart)
    val currentOnStop = rememberUpdatedState(onStop)
    val currentOnResume = rememberUpdatedState(onResume)
    val currentOnPause = rememberUpdatedState(onPause)
    val currentOnDestroy = rememberUpdatedState(onDestroy)

    // Keyed on the owner only: a new owner removes the old observer and adds one on the new
    // lifecycle, while changed callbacks keep the same observer.
    DisposableEffect(lifecycleOwner) {
        createLifecycleDisposable(
            lifecycleOwner,
            currentOnCreate,
            currentOnStart,
            currentOnPause,
            currentOnResume,
            currentOnStop,
            currentOnDestroy
        )
    }
}

/**
 * Parameters come in the order create, start, pause, resume, stop, destroy, which differs from the
 * caller's named arguments, so positional calls must follow this order.
 */
private fun DisposableEffectScope.createLifecycleDisposable(
    lifecycleOwner: LifecycleOwner,
    onCreate: State<() -> Unit>,
    onStart: State<() -> Unit>,
    onPause: State<() -> Unit>,
    onResume: State<() -> Unit>,
    onStop: State<() -> Unit>,
    onDestroy: State<() -> Unit>
): DisposableEffectResult {
    // Create a LifecycleEventObserver that will listen for lifecycle events and trigger the respective lambda callback functions.
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            // Reading value at event time, not at registration, is what makes recomposed callbacks
            // take effect.
            Lifecycle.Event.ON_CREATE -> onCreate.value()
            Lifecycle.Event.ON_START -> onStart.value()
            Lifecycle.Event.ON_PAUSE -> onPause.value()
            Lifecycle.Event.ON_RESUME -> onResume.value()
            Lifecycle.Event.ON_STOP -> onStop.value()
            Lifecycle.Event.ON_DESTROY -> onDestroy.value()
            else -> {}
        }
    }
    // Add the observer to the LifecycleOwner.
    lifecycleOwner.lifecycle.addObserver(observer)

    // When the effect leaves the Composition, remove the observer.
    return object : DisposableEffectResult {
        // Without removal the observer would outlive the composable and keep invoking stale UI
        // callbacks on a longer-lived lifecycle.
        override fun dispose() {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * A null message picks the not-located string; any non-null message, even empty, is inserted into
 * the located string.
 */
@Composable
fun defaultErrorMessage(throwableMessage: String?): String = throwableMessage?.let {
    stringResource(R.string.dom_default_located_user_message, throwableMessage)
} ?: stringResource(R.string.dom_default_not_located_user_message)
