/*
 * Turns app analytics calls into events for three providers and keeps the user state that those
 * events share. Most tracking methods pass a suspend block to queue, which launches it in this
 * object's own scope and runs it under the shared semaphore. Inside that block,
 * createBaseEventData reads the device identifier from storage and puts it, the event name and the
 * cached loyalty points into a map. The caller adds its own fields to that map and passes it to
 * analyticsProvider.track. The loyalty points and the A/B test list are held in memory and read
 * when a queued block runs, not when it was queued; first-time events are gated by boolean flags
 * kept in storage.
 */
package com.bralenor.domanalyticssdk.domain.interactor.impl

import android.os.Bundle

import com.bralenor.domanalyticssdk.data.AnalyticsProvider
import com.bralenor.domanalyticssdk.data.BranchAnalyticsProvider
import com.bralenor.domanalyticssdk.data.FirebaseAnalyticsProvider
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsEvent
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsPlaceOrderData
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsProperties
import com.bralenor.domanalyticssdk.domain.usecase.PageViewUseCase
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreAcquirerType
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, so each launch in queue uses the injected context. That
 * context is Dispatchers.IO by default, which carries no Job element.
 */
class AnalyticsInteractorImpl(
    private val analyticsProvider: AnalyticsProvider,
    private val branchAnalyticsProvider: BranchAnalyticsProvider,
    private val firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
    private val domStorageProvider: DOMStorageProvider,
    private val pageViewUseCase: PageViewUseCase,
    private val domSemaphore: DOMSemaphore,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : AnalyticsInteractor, CoroutineScope {

    /**
     * Null until setLoyaltyPoints is called, and null again after signedOut. Each event sends it
     * as a string, which is empty when the value is null.
     */
    private var customerLoyaltyPoints: Int? = null
    /**
     * Experiment values added at runtime. addAbTestValue changes this list inside
     * synchronized(this) and keeps at most one value per experiment key.
     */
    private val additionalAbTestValues: MutableList<String> = mutableListOf()

    override fun notifyPayloadDispatched() = analyticsProvider.notifyPayloadDispatched()

    override fun trackerCustomerSession(
        isOnLogin: Boolean,
        customerId: String?,
        email: String?,
        isSignOut: Boolean,
    ) {
        // Login wins when both flags are true; when neither flag is set, the status is remembered.
        val status = when {
            isOnLogin -> "loggedIn"
            isSignOut -> "anonymous"
            else -> "remembered"
        }
        // Goes through trackAndPersist, which passes saveData = true, unlike the other track calls
        // here. A null id or email is sent as an empty string.
        trackAndPersist(
            event = AnalyticsEvent.AUTHENTICATION_CHANGE,
            properties = mapOf(
                AnalyticsProperties.USER_AUTH_STATUS.raw to EventData.String(status),
                AnalyticsProperties.CUSTOMER_ID.raw to EventData.String(customerId ?: ""),
                AnalyticsProperties.EMAIL_ADDRESS.raw to EventData.String(email ?: ""),
                AnalyticsProperties.IS_CHIMERA.raw to EventData.Boolean(true),
                AnalyticsProperties.CUSTOMER_LOYALTY_POINTS.raw to customerLoyaltyPoints.toEventStringData(),
            ),
        )
    }

    private fun trackerError(eventName: String, category: String) {
        // The message text goes into EVENT_NAME and the level into EVENT_CATEGORY, on top of the
        // base fields.
        queue {
            val data = createBaseEventData(AnalyticsEvent.ERROR_MESSAGE).apply {
                put(AnalyticsProperties.EVENT_NAME.raw, EventData.String(eventName))
                put(AnalyticsProperties.EVENT_CATEGORY.raw, EventData.String(category))
            }
            analyticsProvider.track(
                tealiumEventName = AnalyticsEvent.ERROR_MESSAGE.raw,
                eventsData = data,
                saveData = false,
            )
        }
    }

    override fun trackerErrorLevel1(errorText: String) =
        trackerError(errorText, AnalyticsCategory.ERROR_LEVEL1.raw)

    /**
     * The input name comes first; for example, inputName email and errorText Required give the
     * event name "email: Required".
     */
    override fun trackerErrorLevel1(inputName: String, errorText: String) = trackerError(
        eventName = "$inputName: $errorText",
        category = AnalyticsCategory.ERROR_LEVEL1.raw,
    )

    override fun trackerErrorLevel2(errorText: String) =
        trackerError(errorText, AnalyticsCategory.ERROR_LEVEL2.raw)

    override fun trackerErrorLevel3(errorText: String) =
        trackerError(errorText, AnalyticsCategory.ERROR_LEVEL3.raw)

    override fun trackerPaymentSelection(paymentType: String) = queue {
        val data = createBaseEventData(AnalyticsEvent.PAYMENT_SELECTION).apply {
            put(AnalyticsProperties.PAYMENT_TYPE.raw, EventData.String(paymentType))
        }
        analyticsProvider.track(
            tealiumEventName = AnalyticsEvent.PAYMENT_SELECTION.raw,
            eventsData = data,
            saveData = false,
        )
    }

    /**
     * Clears only the cached points and does not touch any persisted user data.
     */
    override fun signedOut() {
        customerLoyaltyPoints = null
    }

    /**
     * Persists the values without sending an event, and it has no loggedIn state, unlike
     * trackerCustomerSession.
     */
    override fun setUserProperties(isRemembered: Boolean, customerId: String?, email: String?) {
        val status = if (isRemembered) "remembered" else "anonymous"
        analyticsProvider.persistData(
            mapOf(
                AnalyticsProperties.USER_AUTH_STATUS.raw to EventData.String(status),
                AnalyticsProperties.CUSTOMER_ID.raw to EventData.String(customerId ?: ""),
                AnalyticsProperties.EMAIL_ADDRESS.raw to EventData.String(email ?: ""),
            ),
        )
    }

    override fun setLoyaltyPoints(points: Int) {
        customerLoyaltyPoints = points
    }

    override fun setUserEmail(email: String?) {
        analyticsProvider.persistData(
            mapOf(AnalyticsProperties.EMAIL_ADDRESS.raw to EventData.String(email ?: "")),
        )
    }

    /**
     * The use case gets the points value that is current when the queued block runs.
     */
    override fun processScreenChange(route: String, bundle: Bundle?, isFullScreen: Boolean) =
        queue {
            pageViewUseCase.processScreenChange(
                route,
                bundle,
                isFullScreen,
                customerLoyaltyPoints,
            )
        }

    override fun processBottomSheet(bottomSheetName: String, isBottomSheetVisible: Boolean) =
        queue {
            pageViewUseCase.processBottomSheet(
                bottomSheetName,
                isBottomSheetVisible,
                customerLoyaltyPoints,
            )
        }

    override fun validateFullScreen(
        newFullScreenState: FullScreenState,
        hasPreviousNavigationOnStack: Boolean,
    ) = queue {
        pageViewUseCase.validateFullScreen(
            newFullScreenState,
            hasPreviousNavigationOnStack,
            customerLoyaltyPoints,
        )
    }

    /**
     * Calls run in a fixed order: the provider event, then Branch, the first-order check, the
     * purchase, and last the calls for the service method.
     */
    override fun trackOrderPlaced(data: AnalyticsPlaceOrderData) = queue {
        analyticsProvider.track(
            tealiumEventName = AnalyticsEvent.ORDER_PLACED.raw,
            eventsData = createBaseEventData(AnalyticsEvent.ORDER_PLACED).apply {
                put(AnalyticsProperties.PAGE_NAME.raw, EventData.String("Order Confirmation"))
                put(AnalyticsProperties.ORDER_ID.raw, EventData.String(data.orderId))
            },
            saveData = false,
        )
        branchAnalyticsProvider.trackPlaceOrder(data)
        // The flag is stored on the device, so trackFirstAppOrder runs once per install, not once
        // per customer.
        fireOnce("first_app_order_fired") { firebaseAnalyticsProvider.trackFirstAppOrder(data) }
        firebaseAnalyticsProvider.trackPurchase(data)
        // Only the exact strings Delivery and Carryout get extra calls; any other service method
        // adds nothing more.
        when (data.serviceMethod) {
            "Delivery" -> {
                firebaseAnalyticsProvider.trackDeliveryOrder(data)
                fireOnce("first_delivery_order_fired") { firebaseAnalyticsProvider.trackFirstDeliveryOrder(data) }
            }
            "Carryout" -> {
                firebaseAnalyticsProvider.trackCarryoutOrder(data)
                fireOnce("first_carryout_order_fired") { firebaseAnalyticsProvider.trackFirstCarryoutOrder(data) }
            }
        }
    }

    override fun trackAddToCart() = queue {
        firebaseAnalyticsProvider.trackAddToCart()
    }

    /**
     * Matches trackAndPersist except that saveData is false. Entries in properties overwrite base
     * fields that have the same key, because putAll runs after the base map is built.
     */
    override fun trackEvent(
        event: AnalyticsEvent,
        properties: Map<String, EventData>,
    ) = queue {
        analyticsProvider.track(
            tealiumEventName = event.raw,
            eventsData = createBaseEventData(event).apply { putAll(properties) },
            saveData = false,
        )
    }

    override fun trackAndPersist(
        event: AnalyticsEvent,
        properties: Map<String, EventData>,
    ) = queue {
        analyticsProvider.track(
            tealiumEventName = event.raw,
            eventsData = createBaseEventData(event).apply { putAll(properties) },
            saveData = true,
        )
    }

    /**
     * Equal values count as a removal; for example, going from 2 to 2 gives "Remove one" followed
     * by the product name.
     */
    override fun trackQuantityEdited(oldValue: Int, newValue: Int, productName: String) = queue {
        val eventText = if (newValue > oldValue) {
            "Add one $productName"
        } else {
            "Remove one $productName"
        }
        trackElementClicked(
            AnalyticsCategory.BUTTON,
            eventText,
        )
    }

    override fun trackElementClicked(
        category: AnalyticsCategory,
        name: String,
        pageName: String?,
    ) = queue {
        analyticsProvider.track(
            tealiumEventName = AnalyticsEvent.CLICK.raw,
            eventsData = createBaseEventData(AnalyticsEvent.CLICK).apply {
                put(AnalyticsProperties.EVENT_NAME.raw, EventData.String(name))
                put(AnalyticsProperties.EVENT_CATEGORY.raw, EventData.String(category.raw))
                // PAGE_NAME is added only when a page name is given; otherwise the key is left out
                // rather than sent empty.
                pageName?.let { put(AnalyticsProperties.PAGE_NAME.raw, EventData.String(it)) }
            },
            saveData = false,
        )
    }

    /**
     * If two values give the same experiment key, adding the second one removes the first. For
     * example, with list [X] and Y sharing X's key, adding Y leaves [Y]. Values with no key are
     * only added once.
     */
    override fun addAbTestValue(value: String) = synchronized(this) {
        val newExperimentKey = getAbTestExperimentKey(value)
        if (newExperimentKey != null) {
            // Drop other values that belong to the same experiment
            additionalAbTestValues.removeAll { existingValue ->
                getAbTestExperimentKey(existingValue) == newExperimentKey &&
                    existingValue != value
            }
        }
        // Re-adding a value that is already present leaves the order unchanged.
        if (value !in additionalAbTestValues) {
            additionalAbTestValues.add(value)
        }
        // Each call persists the whole joined list, not only the new value.
        persistAbTestValues()
    }

    override fun persistAbTestValues() {
        val baseAbTestValues = listOf("ORN-12345-ExpB")
        // The runtime values come first and the fixed base value last, joined by commas with no
        // spaces. With an empty list, only the base value is sent, so AB_TEST is never empty.
        val commaSeparatedAbTests = (additionalAbTestValues + baseAbTestValues).joinToString(",")
        analyticsProvider.persistData(
            mapOf(AnalyticsProperties.AB_TEST.raw to EventData.String(commaSeparatedAbTests)),
        )
    }

    /**
     * Each call launches its own coroutine and returns Unit at once, so callers cannot wait for
     * the send. The block runs only when acquireAndRun admits it under the ANALYTICS_EVENT key in
     * MULTIPLE mode.
     */
    private fun queue(block: suspend () -> Unit) {
        launch(coroutineContext) {
            // Inside launch, coroutineContext is the new coroutine's context, so job here is the
            // job of this launch.
            domSemaphore.acquireAndRun(DOMSemaphoreAcquirerType.MULTIPLE, "ANALYTICS_EVENT", coroutineContext.job) {
                block()
            }
        }
    }

    /**
     * Builds a new mutable map for each event so callers can add fields. getOrCreateXDpzD is a
     * suspend call, which is why every caller runs this inside queue.
     */
    private suspend fun createBaseEventData(
        event: AnalyticsEvent,
    ): MutableMap<String, EventData> {
        val xDpzD = domStorageProvider.getOrCreateXDpzD()
        return mutableMapOf(
            AnalyticsProperties.TEALIUM_EVENT.raw to EventData.String(event.raw),
            AnalyticsProperties.X_DPZ_D.raw to EventData.String(xDpzD),
            AnalyticsProperties.CUSTOMER_LOYALTY_POINTS.raw to customerLoyaltyPoints
                .toEventStringData(),
        )
    }

    /**
     * A null read counts as not fired. The flag is saved only after block returns, so if block
     * throws, the flag stays unset and a later call runs block again.
     */
    private suspend fun fireOnce(key: String, block: () -> Unit) {
        val fired = domStorageProvider.getBoolean(key, false) ?: false
        if (fired) return
        block()
        domStorageProvider.saveBoolean(key, true)
    }

    /**
     * For example, 120 becomes "120" and null becomes an empty string.
     */
    private fun Int?.toEventStringData(): EventData.String =
        EventData.String(this?.toString() ?: "")

    /**
     * Builds the same three base fields by hand instead of calling createBaseEventData, then adds
     * WALLET_STRING.
     */
    override fun trackMdrPageView(walletString: String) = queue {
        val xDpzD = domStorageProvider.getOrCreateXDpzD()
        analyticsProvider.track(
            tealiumEventName = AnalyticsEvent.PAGE_VIEW.raw,
            eventsData = mutableMapOf(
                AnalyticsProperties.TEALIUM_EVENT.raw to EventData.String(AnalyticsEvent.PAGE_VIEW.raw),
                AnalyticsProperties.X_DPZ_D.raw to EventData.String(xDpzD),
                AnalyticsProperties.CUSTOMER_LOYALTY_POINTS.raw to customerLoyaltyPoints
                    .toEventStringData(),
                AnalyticsProperties.WALLET_STRING.raw to EventData.String(walletString),
            ),
            saveData = false,
        )
    }

    override fun trackPersonalizationShown(pageName: String, personalizedEventName: String) =
        queue {
            trackEvent(
                event = AnalyticsEvent.PERSONALIZATION_SHOWN,
                properties = mapOf(
                    AnalyticsProperties.PAGE_NAME.raw to
                        EventData.String(pageName),
                    AnalyticsProperties.PERSONALIZED_EVENT_NAME.raw to
                        EventData.String(personalizedEventName),
                ),
            )
        }

    /**
     * Sends on every redemption; trackFirstLoyaltyRedemption is the gated one-time version.
     */
    override fun trackLoyaltyRedemption() = queue {
        firebaseAnalyticsProvider.trackLoyaltyRedemption()
    }

    override fun trackFirstLoyaltyRedemption() = queue {
        fireOnce("first_loyalty_redemption_fired") {
            firebaseAnalyticsProvider.trackFirstLoyaltyRedemption()
        }
    }

    /**
     * The Branch call runs at once on the caller's thread, while the Firebase enrollment is queued
     * and runs only once per install.
     */
    override fun trackEnrolledInLoyalty() {
        branchAnalyticsProvider.trackEnrolledInLoyalty()
        trackLoyaltyEnrollment()
    }

    override fun trackLoyaltyEnrollment() = queue {
        fireOnce("loyalty_enrollment_fired") {
            firebaseAnalyticsProvider.trackLoyaltyEnrollment()
        }
    }

    /**
     * Account creation also counts as loyalty enrollment, so it triggers both Branch calls and the
     * one-time Firebase enrollment.
     */
    override fun trackAccountCreated() {
        branchAnalyticsProvider.trackAccountCreated()
        trackEnrolledInLoyalty()
    }

    /**
     * Both calls run directly on the caller's thread, not through queue.
     */
    override fun trackSubscribeToEmail() {
        branchAnalyticsProvider.trackSubscribeToEmail()
        firebaseAnalyticsProvider.trackEmailOptIn()
    }

    override fun trackSmsOptIn() = queue { firebaseAnalyticsProvider.trackSmsOptIn() }

    override fun trackPushOptIn() = queue { firebaseAnalyticsProvider.trackPushOptIn() }

    /**
     * Returns the first capture group when the whole value matches AB_TEST_EXPERIMENT_REGEX, or
     * null when it does not match.
     */
    private fun getAbTestExperimentKey(value: String): String? {
        val matchResult = AB_TEST_EXPERIMENT_REGEX.matchEntire(value)
        return matchResult?.groupValues?.get(1)
    }

}
