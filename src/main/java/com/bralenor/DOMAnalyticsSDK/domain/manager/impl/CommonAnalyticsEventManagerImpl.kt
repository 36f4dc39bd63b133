/*
 * Bridges stored app state and UI callback streams into analytics tracking. The profile getters
 * expose user and store attributes, and start persists A/B test values, then launches every
 * listener in this scope. One listener sets user properties from the stored customer. Another
 * keeps storeInfo in step with the store storage key and tracks each change. The rest forward
 * component clicks and three levels of displayed errors to the analytics interactor.
 */
package com.bralenor.domanalyticssdk.domain.manager.impl

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.manager.CommonAnalyticsEventManager
import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsEvent
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsProperties
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.callback.DialogErrorDisplayedCallback
import com.bralenor.dompiecraftdsm.callback.InLineErrorDisplayedCallback
import com.bralenor.dompiecraftdsm.callback.ToastErrorDisplayedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * By default the scope runs on the IO dispatcher under a SupervisorJob, so one failing listener
 * coroutine does not cancel the others.
 */
class CommonAnalyticsEventManagerImpl(
    private val analyticsInteractor: AnalyticsInteractor,
    private val storageInteractor: StorageInteractor,
    private val marketConfigRepository: MarketConfigRepository,
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
) : CommonAnalyticsEventManager, CoroutineScope {

    private fun persistBaseAbTestValue() {
        analyticsInteractor.persistAbTestValues()
    }

    override val loyaltyPoints: String
        get() = ""

    override val customerId: String?
        get() = customerInfo?.customerID

    override val storeId: String?
        get() = storeInfo?.id

    /**
     * Uses the dispatch type's enum name, or an empty string when no store has been received yet.
     */
    override val serviceMethod: String
        get() = storeInfo?.dispatchType?.name ?: ""

    override val dealsAndRewards: String
        get() = ""

    override val marketLanguage: String
        get() = marketConfigRepository.market

    override val storeRegion: String
        get() = storeInfo?.region ?: ""

    override val targetedOfferTestFlag: String
        get() = ""

    override val loyaltyTestFlag: String
        get() = ""

    override val isChimera: Boolean
        get() = true // Always true

    private var customerInfo: CustomerInfo? = null

    /**
     * Written only by the store subscription in start and read by storeId, serviceMethod and
     * storeRegion; stays null until the first emission.
     */
    private var storeInfo: StoreInfo? = null

    /**
     * Reads the current storeInfo through the getters, so it must run after storeInfo is assigned;
     * with no store both values are empty strings.
     */
    private fun trackUserInfo() {
        val event = AnalyticsEvent.SERVICE_METHOD_CHANGED
        val properties = mapOf(
            AnalyticsProperties.STORE_ID.raw to EventData.String(storeId ?: ""),
            AnalyticsProperties.SERVICE_METHOD.raw to EventData.String(serviceMethod),
        )

        analyticsInteractor.trackAndPersist(event, properties)
    }

    override fun start() {
        persistBaseAbTestValue()

        launch(coroutineContext) {
            // Read once at start: a non-null customer marks the user as logged in and supplies the
            // ID and email.
            storageInteractor.getCustomerInfo().let { customerInfo ->
                analyticsInteractor.setUserProperties(customerInfo != null,
                    customerInfo?.customerID,
                    customerInfo?.email)
            }
        }

        launch(coroutineContext) {
            // If no flow is returned nothing is collected; collectLatest cancels an unfinished
            // update when a newer store arrives.
            storageInteractor.subscribeToChanges<StoreInfo>(
                key = SecurePreferencesID.STORE_STORAGE_KEY.value
            )?.collectLatest { newStore ->
                storeInfo = newStore
                trackUserInfo()
            }
        }

        // Track clicks on components, falling back to the button category
        launch(coroutineContext) {
            ComponentClickedCallback.listenLabelClicks().collectLatest { clicks ->
                val category = AnalyticsCategory.entries.find { it.raw == clicks.second } ?: AnalyticsCategory.BUTTON
                analyticsInteractor.trackElementClicked(category, clicks.first)
            }
        }

        launch(coroutineContext) {
            // An unlimited buffer keeps the emitter from waiting on slow tracking, and collect
            // rather than collectLatest tracks every error instead of only the newest.
            InLineErrorDisplayedCallback.listenInLineErrorDisplayed()
                .buffer(Channel.UNLIMITED)
                .collect {
                    analyticsInteractor.trackerErrorLevel1(it.first, it.second)
                }
        }

        launch(coroutineContext) {
            ToastErrorDisplayedCallback.listenToastErrorDisplayed()
                .buffer(Channel.UNLIMITED)
                .collect {
                    analyticsInteractor.trackerErrorLevel2(it)
                }
        }

        launch(coroutineContext) {
            DialogErrorDisplayedCallback.listenErrorDialogDisplayed()
                .buffer(Channel.UNLIMITED)
                .collect {
                    analyticsInteractor.trackerErrorLevel3(it)
                }
        }
    }
}

/**
 * Public top-level string constants; nothing in this class reads them.
 */
const val ANONYMOUS = "anonymous"
const val EMPTY = ""
const val REMEMBERED = "remembered"
