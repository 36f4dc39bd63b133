/*
 * Sends Kount device and form data for an order, once the feature flag allows it. initializeSdk
 * must run first: it stores the Application and fills the global AnalyticsState with the merchant
 * id, environment and endpoint. sendKountDataIfEnabled reads that state, guards against repeats
 * and overlapping runs, and wraps the SDK's callback-based collection in a suspending call limited
 * by a timeout. The two atomics are shared across calls; they hold the only order that has been
 * collected and whether a collection is running.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.bralenor.domcheckout.domain.usecase.KountDataCollectorUseCase
import com.bralenor.domcheckout.featureFlag.PaymentRiskServiceKountFeatureFlagUseCase
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.kount.api.CollectionError
import com.kount.api.DataCollector
import com.kount.api.LocationConfig
import com.kount.api.analytics.AnalyticsCompletionHandler
import com.kount.api.analytics.AnalyticsState
import com.kount.api.analytics.CollectionState
import com.kount.api.analytics.FormAnalytics
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.net.URI
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.coroutines.resume

private const val TAG = "KountSDK"

/** Maximum time allowed for Kount SDK to complete a collection session (ms). */
private const val COLLECTION_TIMEOUT_MS = 15_000L

@Suppress("TooGenericExceptionCaught")
class KountDataCollectorUseCaseImpl(
    private val paymentRiskServiceKountFeatureFlagUseCase: PaymentRiskServiceKountFeatureFlagUseCase,
    private val marketSpecConfig: MarketSpecConfig,
    private val marketThirdPartyConfig: MarketThirdPartyConfig
) : KountDataCollectorUseCase {

    /**
     * Stays null until initializeSdk runs. Until then, each send logs a warning and returns
     * without collecting.
     */
    private var application: Application? = null

    /** Prevents concurrent collections. */
    private val isCollecting = AtomicBoolean(false)

    /**
     * Tracks the orderId of the last *successfully* collected order.
     */
    private val collectedOrderId = AtomicReference<String?>(null)

    override fun initializeSdk(application: Application) {
        this.application = application
        // AnalyticsState is global SDK state, so these settings apply to every collection
        // afterwards.
        AnalyticsState.merchantId = marketThirdPartyConfig.kountMerchantId()
        if (marketSpecConfig.isRelease) {
            AnalyticsState.environment = 2
            // Only the path part of the URI is passed on to getURLFromEnv.
            AnalyticsState.endpoint = marketSpecConfig.getURLFromEnv(URI("https://ssl.kaptcha.com/formAnalytics/").path)
        } else {
            AnalyticsState.environment = 1
            AnalyticsState.endpoint = marketSpecConfig.getURLFromEnv(URI("https://tst.kaptcha.com/formAnalytics/").path)
            DataCollector.getInstance().apply {
                this.debug = true // SDK log printing
                this.debugMessage(null, "Enabling debug to console.")
            }
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod", "CognitiveComplexMethod")
    override suspend fun sendKountDataIfEnabled(orderId: String) {
        // With the flag off, nothing is touched: neither the guards nor the session id.
        if (!paymentRiskServiceKountFeatureFlagUseCase.isFeatureFlagEnabled()) {
            return
        }

        // ── De-duplicate: skip if already collected for this order ─────────────
        if (collectedOrderId.get() == orderId) {
            Timber.tag(TAG).d("Already collected for orderId=%s — skipping", orderId)
            return
        }

        // ── Concurrency guard ──────────────────────────────────────────────────
        if (!isCollecting.compareAndSet(false, true)) {
            Timber.tag(TAG).w("Collection in progress — skipping for orderId=%s", orderId)
            return
        }

        val appContext = application ?: run {
            Timber.tag(TAG).w("No context available — collection skipped for orderId=%s", orderId)
            // This early return happens before the try block, so the guard is released by hand
            // here; the finally block would not reach it.
            isCollecting.set(false)
            return
        }

        // The order id becomes the Kount session id. As a result, the random-id branch below only
        // runs for an empty order id, which gets a 32-character UUID without dashes.
        AnalyticsState.sessionId = orderId

        var collected = false
        try {
            // ── Timeout — the SDK gets at most COLLECTION_TIMEOUT_MS to report a result ──
            val result = withTimeoutOrNull(COLLECTION_TIMEOUT_MS) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    // AtomicBoolean guard — resume() must be called at most once
                    val hasResumed = AtomicBoolean(false)
                    // Safe helper that only resumes the continuation if it hasn't been resumed yet
                    fun resumeSafely(value: Boolean) {
                        if (hasResumed.compareAndSet(false, true)) continuation.resume(value)
                    }
                    // Once cancelled, no callback may resume the continuation any more
                    continuation.invokeOnCancellation { hasResumed.set(true) }

                    val sessionOnSuccess: (String?) -> Unit = { _ ->
                        resumeSafely(true)
                    }

                    val sessionOnFailure: (String?, CollectionError) -> Unit = { _, _ ->
                        resumeSafely(false)
                    }

                    AnalyticsState.collectAnalytics = true
                    val analytics = FormAnalytics()
                    analytics.context = appContext

                    val sdkClientService = DataCollector.getInstance()
                    sdkClientService.context = appContext
                    if (AnalyticsState.sessionId.isNullOrEmpty()) {
                        AnalyticsState.sessionId = UUID.randomUUID().toString().replace("-", "")
                    }
                    // Safe to assert as non-null, since the previous step filled any empty value.
                    val sessionId = AnalyticsState.sessionId!!
                    // Session ID must be 1–36 letters, digits, dashes or underscores
                    if (!Pattern.compile("^[A-Za-z0-9-_]{1,36}\$").matcher(sessionId).matches()) {
                        CollectionState.FAILED.setError(CollectionError.INVALID_SESSION)
                        sessionOnFailure.invoke(
                            AnalyticsState.sessionId,
                            CollectionError.INVALID_SESSION
                        )
                    } else if (AnalyticsState.merchantId.isNotEmpty() &&
                        // Merchant ID must be 6 or 15 digits
                        Pattern.compile("(^\\d{6}\$)|(^\\d{15}\$)").matcher(AnalyticsState.merchantId).matches()
                    ) {
                        val merchantId = AnalyticsState.merchantId
                        sdkClientService.debugMessage(null, "Setting Merchant ID to $merchantId.")
                        sdkClientService.merchantId = merchantId

                        // AnalyticsState.environment is set to 2 or 1 in initializeSdk, so this assumes initializeSdk has
                        // already run.
                        sdkClientService.setEnvironment(AnalyticsState.environment!!)
                        // Location is collected only when fine location permission has already
                        // been granted. The SDK never asks for it here.
                        val collectLocationFlag =
                            if (ContextCompat.checkSelfPermission(
                                    appContext,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) == PackageManager.PERMISSION_GRANTED
                            ) LocationConfig.COLLECT else LocationConfig.SKIP
                        if (collectLocationFlag == LocationConfig.COLLECT)
                            sdkClientService.debugMessage(null, "Location collection enabled.")
                        else
                            sdkClientService.debugMessage(null, "Skipping location collection.")
                        sdkClientService.locationConfig = collectLocationFlag

                        // The completion handler calls sessionOnSuccess or sessionOnFailure, and
                        // either one resumes the suspension with true or false.
                        sdkClientService.collectForSession(
                            AnalyticsState.sessionId, AnalyticsCompletionHandler(
                                sdkClientService,
                                analytics,
                                sessionOnSuccess,
                                sessionOnFailure,
                                false
                            )
                        )
                    } else {
                        CollectionState.FAILED.setError(CollectionError.INVALID_MERCHANT)
                        sessionOnFailure.invoke(
                            AnalyticsState.sessionId,
                            CollectionError.INVALID_MERCHANT
                        )
                    }
                }
            }

            // Only true counts. A false from a failure and a null from the timeout both leave the
            // order open to another attempt.
            collected = result == true

            if (result == null) {
                Timber.tag(TAG)
                    .e("Collection TIMED OUT after %dms — orderId=%s", COLLECTION_TIMEOUT_MS, orderId)
            }

        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Unexpected exception during collection for orderId=%s", orderId)
        } finally {
            // The order is recorded only when collection succeeded, and the guard is released on
            // every path, including after an exception.
            if (collected) collectedOrderId.set(orderId)
            isCollecting.set(false)
        }
    }
}
