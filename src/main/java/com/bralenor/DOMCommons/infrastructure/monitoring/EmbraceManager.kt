/*
 * Sends user-journey breadcrumbs, session properties, error logs and exceptions to the Embrace
 * SDK, but only while a feature flag use case reports the feature as enabled. Each reporting
 * method goes through executeIfFeatureIsEnabled. It checks the flag on every call and starts the
 * SDK with the application if it is not started yet, then runs the action. When the flag is off,
 * nothing is sent to Embrace or logged. Breadcrumb texts come from string resources, and some are
 * formatted with the caller's argument. Each item that is sent is also written to Timber at debug
 * level under the "Embrace" tag.
 */
package com.bralenor.domcommons.infrastructure.monitoring

import android.app.Application
import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.domain.usecase.releaseFlag.EmbraceFeatureFlagUseCase
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity
import timber.log.Timber

private const val TAG = "Embrace"

/**
 * Embrace tries just to catch a different kind of error.
 * These errors can be
 * - Breadcrumbs - A way to trace the user journey
 * - Logs - To register unexpected error situations
 * - Session properties - Whole session based properties. For example: OrderID
 */
class EmbraceManager(
    private val embraceFeatureFlagUseCase: EmbraceFeatureFlagUseCase,
    private val application: Application,
) : MonitoringManager {

    /**
     * Shared path for all breadcrumb methods. Callers resolve the resource string before this
     * runs, so the lookup happens even when the flag is off.
     */
    private suspend fun addBreadcrumb(message: String) = executeIfFeatureIsEnabled {
        Embrace.getInstance().addBreadcrumb(message)
        Timber.tag(TAG).d("addBreadcrumb:$message")
    }

    /**
     * Starts the SDK lazily, so a report made before start() still starts Embrace. The flag is
     * queried on every call, so a change in its result affects the next report.
     */
    private suspend fun executeIfFeatureIsEnabled(execute: () -> Unit) {
        if (!embraceFeatureFlagUseCase.isFeatureFlagEnabled()) return
        val embrace = Embrace.getInstance()
        if (!embrace.isStarted) embrace.start(application)
        execute()
    }

    private fun getString(resId: Int) = application.getString(resId)

    override suspend fun addSessionProperty(key: String, value: String) = executeIfFeatureIsEnabled {
        // The false argument is the SDK's permanent flag, so the property applies to the current
        // session only.
        Embrace.getInstance().addSessionProperty(key, value, false)
        Timber.tag(TAG).d("addSessionProperty: Key:$key, value:$value")
    }

    override suspend fun cartPageRendered() = addBreadcrumb(getString(R.string.dom_commons_embrace_cart_page_rendered))

    override suspend fun checkoutButtonClicked() =
        addBreadcrumb(getString(R.string.dom_commons_embrace_checkout_button_clicked))

    override suspend fun logError(message: String) = executeIfFeatureIsEnabled {
        Embrace.getInstance().logError(message)
        Timber.tag(TAG).d("logError:$message")
    }

    override suspend fun logError(message: String, props: Map<String, Any>) = executeIfFeatureIsEnabled {
        // Unlike the single-argument overload, this sends a message with ERROR severity so the
        // extra properties travel with it.
        Embrace.getInstance().logMessage(message, Severity.ERROR, props)
        Timber.tag(TAG).d("logError:$message, props:$props")
    }

    override suspend fun logException(exception: Exception, props: Map<String, Any>) = executeIfFeatureIsEnabled {
        Embrace.getInstance().logException(exception, Severity.ERROR, props)
        // Only the exception's message is logged locally, and it prints as "null" when the
        // exception has none.
        Timber.tag(TAG).d("logException:${exception.message}, props: $props")
    }

    override suspend fun logPlaceOrderError(reason: String) {
        // The reason is substituted into the formatted resource, and the result then follows the
        // flag-gated logError path.
        logError(application.getString(R.string.dom_commons_embrace_error_place_order, reason))
    }

    override suspend fun orderPlacedComplete() {
        addBreadcrumb(getString(R.string.dom_commons_embrace_order_placed_completed))
    }

    override suspend fun paymentSelected(payment: String) {
        addBreadcrumb(application.getString(R.string.dom_commons_embrace_payment_method_selected, payment))
    }

    override suspend fun start() {
        // Starts the SDK eagerly when the flag is enabled. When the flag is disabled, the SDK
        // stays unstarted because every later report is skipped too.
        if (embraceFeatureFlagUseCase.isFeatureFlagEnabled()) Embrace.getInstance().start(application)
    }

    override suspend fun trackerViewPageRendered() =
        addBreadcrumb(getString(R.string.dom_commons_embrace_order_confirmation_page_rendered))

    override suspend fun upsellModalRendered() =
        addBreadcrumb(getString(R.string.dom_commons_embrace_upsell_modal_rendered))
}
