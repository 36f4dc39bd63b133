/*
 * Compose helpers that format prices, percents and phone numbers, choose savings and error text,
 * and tie callbacks to a lifecycle. Every price formatter funnels through formatValue, which uses
 * a fixed US currency format in preview (inspection mode) and the Koin-injected FormatPriceUseCase
 * otherwise; formatPhoneNumber makes the same split. DisposableEffectWithLifecycle keeps each
 * callback in updated state and hands them to createLifecycleDisposable, which registers one
 * observer and removes it on dispose.
 */
package com.bralenor.domcommons.extensions

import android.telephony.PhoneNumberUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.domain.models.cart.OrderSummary
import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCase
import com.bralenor.domcommons.domain.usecase.FormatPriceUseCase
import com.bralenor.domconfiguration.cms.cmsString
import org.koin.compose.koinInject

import java.text.NumberFormat
import java.util.Locale

@Composable
fun formatPrice(value: Double): String {
    return formatValue(value)
}

@Suppress("ComposableNaming")
@Composable
fun formatPrice(value: Float): String {
    return formatValue(value)
}

@Suppress("ComposableNaming")
@Composable
fun formatPrice(value: Int): String {
    return formatValue(value)
}

@Composable
fun DisposableEffectWithLifecycle(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onStop: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onDestroy: () -> Unit = {},
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // Holding the lambdas as updated state lets the effect, keyed only on lifecycleOwner, survive
    // recompositions while still calling the newest callbacks.
    val curOnCreate = rememberUpdatedState(onCreate)
    val curOnStart = rememberUpdatedState(onStart)
    val curOnStop = rememberUpdatedState(onStop)
    val curOnResume = rememberUpdatedState(onResume)
    val curOnPause = rememberUpdatedState(onPause)
    val curOnDestroy = rememberUpdatedState(onDestroy)

    // A different lifecycleOwner disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        createLifecycleDisposable(
            lifecycleOwner,
            curOnCreate,
            curOnStart,
            curOnPause,
            curOnResume,
            curOnStop,
            curOnDestroy,
            this
        )
    }
}

// The callbacks are read from their states on each event, so the latest ones are invoked.
private fun createLifecycleDisposable(
    lifecycleOwner: LifecycleOwner,
    curOnCreate: State<() -> Unit>,
    curOnStart: State<() -> Unit>,
    curOnPause: State<() -> Unit>,
    curOnResume: State<() -> Unit>,
    curOnStop: State<() -> Unit>,
    curOnDestroy: State<() -> Unit>,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    // ON_ANY and any other event fall to the else branch and do nothing.
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> curOnCreate.value()
            Lifecycle.Event.ON_START -> curOnStart.value()
            Lifecycle.Event.ON_PAUSE -> curOnPause.value()
            Lifecycle.Event.ON_RESUME -> curOnResume.value()
            Lifecycle.Event.ON_STOP -> curOnStop.value()
            Lifecycle.Event.ON_DESTROY -> curOnDestroy.value()
            else -> Unit
        }
    }

    // Adding an observer replays the events up to the owner's current state, so for an owner that
    // is already resumed, onCreate, onStart and onResume run right away.
    lifecycleOwner.lifecycle.addObserver(observer)
    // Removal on dispose stops callbacks once the composable leaves or the owner changes.
    return disposableEffectScope.onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

@Composable
fun computeYouSave(orderSummary: OrderSummary, isHidden: Boolean): String? {
    // Gives null when hidden or when there is no saving; otherwise the saving as a price, e.g. 3.5
    // shows as $3.50 in preview.
    if (isHidden) {
        return null
    }

    return if (orderSummary.hasYouSaved()) {
        formatPrice(value = orderSummary.youSaved)
    } else {
        null
    }
}

@Composable
fun defaultErrorMessage(storeNumber: String?): String {
    // With a store number, the message takes it as an argument; without one, the generic try-again
    // message is used.
    val messageOrNull: String? = storeNumber?.let {
        cmsString(DOMCMSEnumKeys.ERROR_CALL_STORE_AT, storeNumber)
    }

    return messageOrNull ?: cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)
}

/**
 * The percent is passed as the format argument of the string resource.
 */
@Composable
fun formatPercent(percent: Int): String = LocalContext.current.resources.getString(
    R.string.dom_percentage_formatted,
    percent,
)

@Composable
fun formatPhoneNumber(phoneNumber: String): String {
    // In preview, it formats with PhoneNumberUtils under US rules instead of the injected use
    // case.
    if (LocalInspectionMode.current) {
        return PhoneNumberUtils.formatNumber(phoneNumber, Locale.US.country)!!
    }

    return koinInject<FormatPhoneNumberUseCase>().invoke(phoneNumber)
}

@Composable
fun formatPriceDiscount(value: Double): String {
    val formattedPrice = formatValue(value)
    // Prefixes a minus sign, e.g. 2.0 becomes -$2.00 in preview.
    return "-" + formattedPrice
}

@Composable
private fun formatValue(value: Any): String {
    if (LocalInspectionMode.current) {
        // NumberFormat.format accepts any Number, so the Double, Float and Int overloads all work;
        // e.g. 1234.5 gives $1,234.50.
        val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        return format.format(value)!!
    }

    return koinInject<FormatPriceUseCase>().invoke(value)
}
