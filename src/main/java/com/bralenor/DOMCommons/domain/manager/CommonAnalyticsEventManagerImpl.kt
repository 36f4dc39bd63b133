/*
 * Turns stored store and customer records, and UI click and error callbacks, into analytics
 * events. start() launches six collectors in this object's own scope. Two of them cache the latest
 * StoreInfo and CustomerInfo in fields and then send a persisted event built from the getters
 * below. One maps label clicks to a category, and three forward inline, toast and dialog errors by
 * level. Every call to start() launches a new set of collectors, so it is meant to run once.
 */
package com.bralenor.domcommons.domain.manager

import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.interactor.analytics.AnalyticsInteractor
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.analytics.AnalyticsCategory
import com.bralenor.domcommons.domain.models.analytics.AnalyticsEvent
import com.bralenor.domcommons.domain.models.analytics.AnalyticsProperties
import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.callback.DialogErrorDisplayedCallback
import com.bralenor.dompiecraftdsm.callback.InLineErrorDisplayedCallback
import com.bralenor.dompiecraftdsm.callback.ToastErrorDisplayedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.CoroutineContext

class CommonAnalyticsEventManagerImpl(
    private val analyticsInteractor: AnalyticsInteractor,
    private val storageInteractor: StorageInteractor,
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
) : CommonAnalyticsEventManager, CoroutineScope {

    /**
     * Set only by the storage collectors in start(). Until the first emission the getters fall
     * back to null or empty strings.
     */
    private var storeInfo: StoreInfo? = null
    private var customerInfo: CustomerInfo? = null

    override fun start() {
        launch(coroutineContext) {
            storageInteractor.subscribeToChanges<StoreInfo>(SecurePreferencesID.STORE_STORAGE_KEY.value).collectLatest {
                // Assign the field before tracking, because trackUserInfo reads it back through
                // storeId and serviceMethod.
                storeInfo = it
                trackUserInfo()
            }
        }

        launch(coroutineContext) {
            storageInteractor.subscribeToChanges<CustomerInfo>(SecurePreferencesID.CUSTOMER_STORAGE_KEY.value).collectLatest {
                customerInfo = it
                trackCustomerInfo()
            }
        }

        launch(coroutineContext) {
            ComponentClickedCallback.listenLabelClicks().collectLatest {
                // The first value of the pair is the element name. The second is matched against
                // each category's raw string.
                val elementName = it.first
                // Unknown categories fall back to BUTTON
                val category: AnalyticsCategory = AnalyticsCategory.entries.firstOrNull { category -> category.raw.equals(it.second) } ?: AnalyticsCategory.BUTTON
                analyticsInteractor.trackElementClicked(category, elementName)
            }
        }

        launch(coroutineContext) {
            // An unlimited buffer means slow tracking never suspends the emitter. Every error
            // reaching this collector is then sent in order, whereas clicks use collectLatest.
            InLineErrorDisplayedCallback.listenInLineErrorDisplayed().buffer(Channel.UNLIMITED).collect {
                analyticsInteractor.trackerErrorLevel1(it.first, it.second)
            }
        }

        launch(coroutineContext) {
            ToastErrorDisplayedCallback.listenToastErrorDisplayed().buffer(Channel.UNLIMITED).collect {
                analyticsInteractor.trackerErrorLevel2(it)
            }
        }

        launch(coroutineContext) {
            DialogErrorDisplayedCallback.listenErrorDialogDisplayed().buffer(Channel.UNLIMITED).collect {
                analyticsInteractor.trackerErrorLevel3(it)
            }
        }
    }

    override val loyaltyPoints: String
        get() = ""
    override val storeId: String?
        get() = storeInfo?.id
    override val marketLanguage: String
        get() = "US"
    override val abTests: List<String>
        get() = emptyList()
    /**
     * Uses the enum constant's name. With no stored store, or no dispatch type, it is an empty
     * string.
     */
    override val serviceMethod: String
        get() = storeInfo?.dispatchType?.name ?: ""
    override val storeRegion: String
        get() = storeInfo?.region ?: ""
    override val isChimera: Boolean
        get() = true
    override val loyaltyTestFlag: String
        get() = ""
    /**
     * Depends only on whether a CustomerInfo has been stored, not on any field inside it.
     */
    override val loggedInState: String
        get() = if (customerInfo != null) "remembered" else "anonymous"
    override val dealsAndRewards: String
        get() = ""
    override val targetedOfferTestFlag: String
        get() = ""
    override val customerId: String?
        get() = customerInfo?.customerID

    /**
     * Called after each customer emission. A null customer ID is sent as an empty string.
     */
    private fun trackCustomerInfo() {
        analyticsInteractor.trackAndPersist(
            AnalyticsEvent.AUTHENTICATION_CHANGE,
            properties = mapOf(
                AnalyticsProperties.USER_AUTH_STATUS.raw to EventData.String(loggedInState),
                AnalyticsProperties.CUSTOMER_ID.raw to EventData.String(customerId ?: ""),
                AnalyticsProperties.IS_CHIMERA.raw to EventData.Boolean(isChimera)
            )
        )
    }

    /**
     * Called after each store emission. With no store yet, both values are empty strings.
     */
    private fun trackUserInfo() {
        analyticsInteractor.trackAndPersist(
            AnalyticsEvent.SERVICE_METHOD_CHANGED,
            properties = mapOf(
                AnalyticsProperties.STORE_ID.raw to EventData.String(storeId ?: ""),
                AnalyticsProperties.SERVICE_METHOD.raw to EventData.String(serviceMethod)
            )
        )
    }
}
