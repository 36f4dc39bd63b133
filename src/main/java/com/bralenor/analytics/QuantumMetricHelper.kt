/*
 * Starts or stops Quantum Metric recording based on a remote feature flag, and reports a placed
 * order's total as a conversion event. Both functions check the same flag on every call. When the
 * flag is off, init stops the SDK and order events are dropped.
 */
package com.bralenor.analytics

import android.app.Activity
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.AmountsBreakdown
import com.bralenor.factory.Factory
import com.quantummetric.instrument.EventType
import com.quantummetric.instrument.QuantumMetric
import java.util.Locale

private const val UID = "YOUR_QUANTUM_METRIC_UID"
private const val SUBSCRIPTION = "YOUR_QUANTUM_METRIC_SUBSCRIPTION"
private const val ANDROID_EVENT_ID = 25

private const val TAG = "QuantumMetric"

fun initQuantumMetric(activity: Activity) {
  if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.QUANTUM_METRIC_ENABLED)) {
    QuantumMetric.initialize(SUBSCRIPTION, UID, activity).start()
    LogUtil.d(TAG, "Initialized")
  } else {
    LogUtil.d(TAG, "STOP")
    QuantumMetric.stop()
  }
}

fun sendPlaceOrderEvent(amountsBreakdown: AmountsBreakdown?) {
  if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.QUANTUM_METRIC_ENABLED) && amountsBreakdown != null) {
    // Locale.US keeps the decimal separator a dot and rounds to two places, so a total of 12.5 is
    // sent as "12.50".
    val amount = String.format(Locale.US, "%.2f", amountsBreakdown.total)
    QuantumMetric.sendEvent(ANDROID_EVENT_ID, amount, EventType.Conversion)
  }
}
