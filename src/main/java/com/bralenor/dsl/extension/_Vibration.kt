package com.bralenor.dsl.extension

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.bralenor.MobileAppSession

/**
 * A short vibration as feedback when something is added to the order (cart, builder, menu, checkout).
 * The session is the caller's current one; nothing of it is read here.
 */
@Suppress("UNUSED_PARAMETER")
fun Context.vibratePhone(session: MobileAppSession?) {
    vibrator()?.vibrate(VibrationEffect.createOneShot(SHORT_VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
}

/** A longer vibration that lasts while the wallet's emergency pizza claim animation starts. */
fun Context.vibrateContinuous() {
    vibrator()?.vibrate(VibrationEffect.createOneShot(CONTINUOUS_VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
}

private fun Context.vibrator(): Vibrator? = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

private const val SHORT_VIBRATION_MS = 100L
private const val CONTINUOUS_VIBRATION_MS = 1000L
