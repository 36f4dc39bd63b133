/*
 * Forwards screen, bottom-sheet and full-screen changes to a page-view use case and sends
 * analytics events to an analytics provider. Most public methods hand their work to queue, which
 * launches a coroutine on this class's context (Dispatchers.Default unless another is passed) and
 * runs the block through the shared semaphore, so these methods return before the work happens.
 * Event methods build a map from raw property names to EventData, put the event's raw name under
 * the tealium event key, and call track. Only trackAndPersist passes saveData = true. The error
 * trackers and the payment-selection tracker call track directly on the caller's thread and do not
 * go through queue.
 */
package com.bralenor.domcommons.domain.interactor.analytics.impl

import android.os.Bundle

import com.bralenor.domanalyticssdk.data.AnalyticsProvider
import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.domain.interactor.analytics.AnalyticsInteractor
import com.bralenor.domcommons.domain.models.analytics.AnalyticsCategory
import com.bralenor.domcommons.domain.models.analytics.AnalyticsCategory.ERROR_LEVEL1
import com.bralenor.domcommons.domain.models.analytics.AnalyticsCategory.ERROR_LEVEL2
import com.bralenor.domcommons.domain.models.analytics.AnalyticsCategory.ERROR_LEVEL3
import com.bralenor.domcommons.domain.models.analytics.AnalyticsEvent
import com.bralenor.domcommons.domain.models.analytics.AnalyticsProperties.EVENT_CATEGORY
import com.bralenor.domcommons.domain.models.analytics.AnalyticsProperties.EVENT_NAME
import com.bralenor.domcommons.domain.models.analytics.AnalyticsProperties.ORDER_ID
import com.bralenor.domcommons.domain.models.analytics.AnalyticsProperties.PAYMENT_TYPE
import com.bralenor.domcommons.domain.models.analytics.AnalyticsProperties.TEALIUM_EVENT
import com.bralenor.domcommons.domain.models.analytics.AnalyticsProperties.X_DPZ_D
import com.bralenor.domcommons.domain.usecase.analytics.PageViewUseCase
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreAcquirerType
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Because the class is its own CoroutineScope, each coroutine from queue is launched in the
 * context given here. Cancelling that work as a group is only possible if the supplied context
 * carries a Job, which Dispatchers.Default alone does not.
 */
class AnalyticsInteractorImpl(
    private val analyticsProvider: AnalyticsProvider,
    private val domStorageProvider: DOMStorageProvider,
    private val pageViewUseCase: PageViewUseCase,
    private val domSemaphore: DOMSemaphore,
    override val coroutineContext: CoroutineContext = Dispatchers.Default
) : AnalyticsInteractor, CoroutineScope {

    /**
     * The empty map lambda turns every emission into Unit, so collectors learn only that a payload
     * was dispatched, not what it contained.
     */
    override fun notifyPayloadDispatched() =
        analyticsProvider.notifyPayloadDispatched().map { }

    /**
     * The bottom-sheet change reaches the use case later, inside a queued coroutine.
     */
    override fun processBottomSheet(bottomSheetName: String, isBottomSheetVisible: Boolean) {
        queue {
            pageViewUseCase.processBottomSheet(bottomSheetName, isBottomSheetVisible)
        }
    }

    override fun processScreenChange(route: String, bundle: Bundle?, isFullScreen: Boolean) {
        queue {
            pageViewUseCase.processScreenChange(route, bundle, isFullScreen)
        }
    }

    /**
     * Caller properties are merged over the two standard keys, and the event is sent with saveData
     * = true.
     */
    override fun trackAndPersist(event: AnalyticsEvent, properties: Map<String, EventData>) {
        queue {
            // runBlocking blocks the worker thread until the identifier is read or created.
            // trackElementClicked calls the same provider function directly instead.
            val xDpzdValue = runBlocking(EmptyCoroutineContext) {
                domStorageProvider.getOrCreateXDpzD()
            }
            val mapProperties = mutableMapOf<String, EventData>()
            mapProperties[TEALIUM_EVENT.raw] = EventData.String(event.raw)
            mapProperties[X_DPZ_D.raw] = EventData.String(xDpzdValue)
            // putAll runs last, so a caller key equal to the tealium event or X_DPZ_D key replaces
            // the value set just above.
            mapProperties.putAll(properties)
            analyticsProvider.track(
                tealiumEventName = event.raw,
                eventsData = mapProperties,
                saveData = true
            )
        }
    }

    override fun trackElementClicked(category: AnalyticsCategory, name: String) {
        queue {
            // Each click reads or creates the identifier again before tracking.
            val xDpzdValue = domStorageProvider.getOrCreateXDpzD()
            val event = AnalyticsEvent.CLICK
            analyticsProvider.track(
                tealiumEventName = event.raw,
                eventsData = mapOf(
                    TEALIUM_EVENT.raw to EventData.String(event.raw),
                    EVENT_NAME.raw to EventData.String(name),
                    EVENT_CATEGORY.raw to EventData.String(category.raw),
                    X_DPZ_D.raw to EventData.String(xDpzdValue),
                ),
                saveData = false
            )
        }
    }

    override fun trackOrderPlaced(orderId: String) {
        queue {
            val event = AnalyticsEvent.ORDER_PLACED
            analyticsProvider.track(
                tealiumEventName = event.raw,
                eventsData = mapOf(
                    TEALIUM_EVENT.raw to EventData.String(event.raw),
                    ORDER_ID.raw to EventData.String(orderId)
                ),
                saveData = false
            )
        }
    }

    override fun trackQuantityEdited(oldValue: Int, newValue: Int, productName: String) {
        queue {
            val increased = newValue > oldValue
            // For example, oldValue 2 and newValue 3 with productName "Pizza" gives "add one
            // Pizza". Equal values are not an increase and give "remove one Pizza".
            val name: String = if (increased) "add one $productName" else "remove one $productName"
            // trackElementClicked calls queue again, so the click is tracked in a second coroutine
            // that goes through the semaphore on its own.
            trackElementClicked(AnalyticsCategory.BUTTON, name)
        }
    }

    /**
     * A null errorText is interpolated as text, so inputName "Email" gives the event name "Email:
     * null".
     */
    override fun trackerErrorLevel1(inputName: String, errorText: String?) =
        trackerError("$inputName: $errorText", ERROR_LEVEL1.raw)

    override fun trackerErrorLevel2(errorText: String) =
        trackerError(errorText, ERROR_LEVEL2.raw)

    override fun trackerErrorLevel3(errorText: String) =
        trackerError(errorText, ERROR_LEVEL3.raw)

    /**
     * This runs synchronously on the caller's thread and skips the semaphore, unlike the queued
     * trackers.
     */
    override fun trackerPaymentSelection(paymentType: String) {
        val event = AnalyticsEvent.PAYMENT_SELECTION
        analyticsProvider.track(
            tealiumEventName = event.raw,
            eventsData = mapOf(
                TEALIUM_EVENT.raw to EventData.String(event.raw),
                PAYMENT_TYPE.raw to EventData.String(paymentType)
            ),
            saveData = false
        )
    }

    override fun validateFullScreen(newFullScreenState: FullScreenState, hasPreviousNavigationOnStack: Boolean) {
        queue {
            pageViewUseCase.validateFullScreen(newFullScreenState, hasPreviousNavigationOnStack)
        }
    }

    /**
     * Tracker generic error metod
     * @param event Event which generates the error
     * @param category Error category (1/2/3)
     */
    private fun trackerError(event: String, category: String) {
        // Errors of all three levels share this one event, and only the category value tells them
        // apart.
        val eventName = AnalyticsEvent.ERROR_MESSAGE
        val properties: Map<String, EventData> = mapOf(
            TEALIUM_EVENT.raw to EventData.String(eventName.raw),
            EVENT_NAME.raw to EventData.String(event),
            EVENT_CATEGORY.raw to EventData.String(category),
        )
        // The call is not queued, so it runs on whatever thread called trackerErrorLevel1, 2 or 3.
        analyticsProvider.track(
            tealiumEventName = eventName.raw,
            eventsData = properties,
            saveData = false
        )
    }

    // Runs the block under the analytics semaphore, tied to the launched coroutine's job
    private fun queue(block: suspend () -> Unit) {
        launch(coroutineContext) {
            // Inside the launch lambda, coroutineContext is the new coroutine's own context, so
            // this is the launched job and not the scope's.
            val job = coroutineContext.job

            // Every queued block uses the same acquirer name and the MULTIPLE acquirer type, and
            // passes its job to the semaphore.
            domSemaphore.acquireAndRun(
                semaphoreAcquirerType = DOMSemaphoreAcquirerType.MULTIPLE,
                acquirerName = "ANALYTICS_EVENT",
                currentJob = job
            ) {
                block()
            }
        }
    }
}
