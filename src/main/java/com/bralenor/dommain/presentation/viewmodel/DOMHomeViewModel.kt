/*
 * Holds the home screen's UI state in a single StateFlow and drives start-up work from it. init
 * starts Raygun crash reporting and begins observing loyalty counters. setup() then warms up
 * clients, starts the analytics and session listeners, and launches coroutines for the session
 * timeout and bypass, counter fetching and auto sign-in. onStart/onStop forward foreground and
 * background changes to the tracker and the session-timeout use case. Work runs either on
 * viewModelScope or on this class's own CoroutineScope built from coroutineContext; launches on
 * the own scope have no parent Job and are not cancelled when the ViewModel is cleared.
 */
package com.bralenor.dommain.presentation.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.manager.CartAnalyticsEventManager
import com.bralenor.domanalyticssdk.domain.manager.CommonAnalyticsEventManager
import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.common.tracker.TrackerSession
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyAvailabilityCountersUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.releaseFlag.AvailableRewardsAndDealsCounterReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.profile.ByPassUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.bralenor.domhomepage.domain.usecase.ObserveABTestUseCase
import com.bralenor.domhomepage.domain.usecase.TakeOverSignInUseCase
import com.bralenor.dommain.R
import com.bralenor.dommain.deeplink.UniversalDeeplinkHelper
import com.bralenor.dommain.featureFlag.AATestUseCase
import com.bralenor.dommain.featureFlag.TechTestersExperimentUseCase
import com.bralenor.dommain.globallistener.SessionTimeOutUseCase
import com.bralenor.dommain.presentation.state.DOMHomeUIState
import com.bralenor.dommain.presentation.usecase.NoSessionUseCase
import com.bralenor.dommain.provider.CMSClientProvider
import com.bralenor.dommain.rum.RealUserMonitoringConfig
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastDuration
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.domprofile.domain.usecase.AutoSignInUseCase
import com.bralenor.domprofile.domain.usecase.UserSessionChangeUseCase
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domtogglesdk.data.FeatureConfigEnum
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtogglesdk.domain.provider.LaunchDarklyClientProvider
import com.bralenor.domtogglesdk.domain.usecase.ForceUpdateFeatureUseCase
import com.raygun.raygun4android.RaygunClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

/**
 * The injected coroutineContext, Dispatchers.IO by default, is both this class's CoroutineScope
 * context and the dispatcher passed to most viewModelScope launches.
 */
internal class DOMHomeViewModel(
    private val application: Application,
    private val autoSignInUseCase: AutoSignInUseCase,
    private val takeOverSignInUseCase: TakeOverSignInUseCase,
    private val commonAnalyticsEventManager: CommonAnalyticsEventManager,
    private val cartAnalyticsEventManager: CartAnalyticsEventManager,
    private val featureFlagProvider: FeatureFlagProvider,
    private val forceUpdateFeatureUseCase: ForceUpdateFeatureUseCase,
    private val availableRewardsAndDealsCounterReleaseFlagUseCase: AvailableRewardsAndDealsCounterReleaseFlagUseCase,
    private val getLoyaltyAvailabilityCountersUseCase: GetLoyaltyAvailabilityCountersUseCase,
    private val byPassUseCase: ByPassUseCase,
    private val noSessionUseCase: NoSessionUseCase,
    private val sessionTimeOutUseCase: SessionTimeOutUseCase,
    private val trackerSession: TrackerSession,
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val userSessionChangeUseCase: UserSessionChangeUseCase,
    private val launchDarklyClientProvider: LaunchDarklyClientProvider,
    private val storageInteractor: StorageInteractor,
    private val cmsProvider: CMSClientProvider,
    private val cartNavBarFlagUseCase: CartNavBarFlagUseCase,
    private val aaTestUseCase: AATestUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val observeABTestUseCase: ObserveABTestUseCase,
    private val techTestersExperimentUseCase: TechTestersExperimentUseCase,
    private val toastQueueHandler: ToastQueueHandler,
    private val marketSpecConfig: MarketSpecConfig,
    private val marketThirdPartyConfig: MarketThirdPartyConfig,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {

    // Every change goes through update { copy(...) }, an atomic compare-and-set, so coroutines on
    // several IO threads that write different fields do not drop each other's changes.
    private val _uiState = MutableStateFlow(DOMHomeUIState())
    val uiState: StateFlow<DOMHomeUIState> = _uiState.asStateFlow()

    // skip initially, every onStop <=> onStart should check the timeout session, besides the first onStart after booting
    private var shouldSkipNextOnStartTimeoutCheck: Boolean = true

    // Milliseconds to wait before applying each counter emission; because collection uses
    // collectLatest, a newer emission within this window cancels the pending one, so only the last
    // of a burst reaches the state.
    private val counterAnimationDelay = 500L

    // Raygun starts at construction, before setup() runs; the counter observer starts regardless
    // of the release flag, which is checked again for each emission.
    init {
        enableRaygun()
        // The outer coroutine only starts another launch in viewModelScope and returns right away.
        launch(coroutineContext) {
            observeLoyaltyAvailabilityCounters()
        }
    }

    private fun getAvailabilityCounters() {
        launch(coroutineContext) {
                // One-shot fetch; when the release flag is off, or fetch returns null,
                // availableRewardsAndDealsTotalCounter is left as it was.
                if (availableRewardsAndDealsCounterReleaseFlagUseCase.isReleaseFlagEnabled()) {
                    val result = getLoyaltyAvailabilityCountersUseCase.fetch()

                    if (null != result) {
                        // The fetched total replaces the current badge value, but the observer in
                        // observeLoyaltyAvailabilityCounters can overwrite it later.
                        result.toPresentationState {
                            counters ->
                            _uiState.update {
                                it.copy(availableRewardsAndDealsTotalCounter = counters.totalCounter)
                            }
                        }
                    }
                }
        }
    }

    // Reads the API key and app version from market config; init calls it once per ViewModel
    // instance.
    fun enableRaygun() {
        RaygunClient.init(application, marketThirdPartyConfig.raygunApiKey())
        RaygunClient.enableCrashReporting()
        RaygunClient.setVersion(marketSpecConfig.appVersion)
    }

    // One-time read of the force-update flag; registerUpdateFlagListener handles later changes to
    // it.
    fun checkUpdateNeeds() {
        viewModelScope.launch(coroutineContext) {
            val forceUpdate = forceUpdateFeatureUseCase.isForceUpdateFeatureEnabled()
            _uiState.update {
                it.copy(requiredAppUpdate = forceUpdate)
            }
        }
    }

    fun handleDeeplink(data: Uri?) {
        val param = UniversalDeeplinkHelper.getDeeplinkParams(data)
        // A URI that yields no deeplink parameters leaves any previous deepLinkParams in
        // place.
        if (param != null) {
            _uiState.update {
                it.copy(deepLinkParams = param)
            }
        }
    }

    // Bypass runs only when both hold, e.g. a signed-out user with stored customer info; a
    // signed-out user without stored info, or any signed-in user, gets nothing.
    private suspend fun invokeByPassIfNeeded() {
        val hasCustomerInfo = customerInfoInteractor.getCustomerInfo() != null
        val noSession = noSessionUseCase.userHasNoSession()
        if (noSession && hasCustomerInfo) {
            byPassUseCase.byPassSession()
        }
    }

    // viewModelScope defaults to the main dispatcher, so unlike most other launches here this one
    // is not moved to coroutineContext.
    fun invokeByPass() {
        viewModelScope.launch {
            invokeByPassIfNeeded()
        }
    }

    // Samples about 1% of calls: a draw from [0, 100) below 1.0 (e.g. 0.42) checks the flag, while
    // 57.3 returns false without a query. The flag check blocks the calling thread, and any
    // exception gives false. Each call draws again, so repeated calls can disagree.
    fun isRumEnabled(): Boolean {
        val shouldTrackSession = Random.nextDouble(from = 0.0, until = 100.0) < 1.0
        val isRumEnabled = if (shouldTrackSession) {
            runCatching {
                runBlocking { featureFlagProvider.isFeatureEnabled(RealUserMonitoringConfig) }.isTrue()
            }.getOrDefault(false)
        } else false
        return isRumEnabled
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the listeners registered under the force-update key by
        // registerUpdateFlagListener.
        featureFlagProvider.unRegisterAllFlagListener(FeatureConfigEnum.FORCE_UPDATE.key)
    }

    fun onSignInTakeOverShown() {
        // Clears showSignInTakeOver first so the state stops requesting the takeover, then records
        // the attempt through the use case.
        _uiState.update {
            it.copy(showSignInTakeOver = false)
        }
        takeOverSignInUseCase.setAttemptToTakeOver()
    }

    // The first onStart is skipped because setup() already calls
    // sessionTimeOutUseCase.onAppForeground; each later return to the foreground runs the check.
    fun onStart() {
        trackerSession.onAppForeground()
        if (shouldSkipNextOnStartTimeoutCheck) {
            shouldSkipNextOnStartTimeoutCheck = false
        } else {
            viewModelScope.launch {
                sessionTimeOutUseCase.onAppForeground()
            }
        }
    }

    // Unlike onStart, the background call to the session-timeout use case runs synchronously on
    // the caller's thread.
    fun onStop() {
        trackerSession.onAppBackground()
        sessionTimeOutUseCase.onAppBackground()
    }

    fun registerUpdateFlagListener() {
        // Every later change of the force-update flag overwrites requiredAppUpdate, including a
        // value set earlier by checkUpdateNeeds.
        featureFlagProvider.registerFlagOnChangeListener(FeatureConfigEnum.FORCE_UPDATE.key) { isEnabled ->
            _uiState.update {
                it.copy(requiredAppUpdate = isEnabled)
            }
        }
    }

    // The warm-up and start calls run synchronously on the caller's thread, in order; everything
    // after them is launched and may interleave.
    fun setup(intent: Intent? = null) {
        // Warm up
        launchDarklyClientProvider.getClient()
        cmsProvider.syncCMSJsonFileAndLoadModules()

        commonAnalyticsEventManager.start()
        cartAnalyticsEventManager.start()

        userSessionChangeUseCase.start()

        persistAATestValue()
        runTechTesterAbTest()
        observeABTestValues()

        // Inside this coroutine the timeout check finishes before the bypass; it has no ordering
        // relative to the auto sign-in coroutine below.
        launch(coroutineContext) {
            sessionTimeOutUseCase.onAppForeground()
            invokeByPassIfNeeded()
        }

        getAvailabilityCounters()

        launch(coroutineContext) {

            // Sign-in completes before the takeover decision and the cart flag read, so both see
            // the post-sign-in state.
            autoSignInUseCase.autoSignIn()

            showTakeOverViewIfNeed(intent)

            _uiState.update {
                it.copy(isCartNavBarEnabled = cartNavBarFlagUseCase.isFeatureFlagEnabled())
            }
        }
    }

    /**
     * Observes loyalty availability counters state and updates the counter badge.
     * Only applies counters if the release flag is enabled.
     */
    private fun observeLoyaltyAvailabilityCounters() {
        // collectLatest cancels the pending delay when a new state arrives, so a stale result is
        // never applied after a newer one.
        viewModelScope.launch(coroutineContext) {
            getLoyaltyAvailabilityCountersUseCase.getLoyaltyAvailabilityCountersState().collectLatest { result ->
                delay(counterAnimationDelay)
                // double-check if release flag is enabled
                if (availableRewardsAndDealsCounterReleaseFlagUseCase.isReleaseFlagEnabled()) {
                    _uiState.update {
                        // A non-success or null result sets availableRewardsAndDealsTotalCounter to null, clearing the
                        // badge rather than keeping the previous count.
                        it.copy(availableRewardsAndDealsTotalCounter = result?.successOrNull()?.totalCounter)
                    }
                }
            }
        }
    }

    // Writes a refresh flag equal to whether customer info exists; it changes no UI state.
    fun showRefreshCustomerOnResume() {
        viewModelScope.launch(coroutineContext) {
            val hasCustomerInfo = customerInfoInteractor.getCustomerInfo() != null
            storageInteractor.setShouldRefreshCustomer(hasCustomerInfo)
        }
    }

    // Only a plain launch can show the takeover, meaning no data URI and an action other than
    // "TRACKER_ACTION"; a null intent counts as plain, while an intent carrying a deeplink URI is
    // skipped.
    internal fun showTakeOverViewIfNeed(intent: Intent?) {
        val isDeeplinkIntent = intent?.data != null
        val isTrackerAction = intent?.action == "TRACKER_ACTION"
        if (!isDeeplinkIntent && !isTrackerAction) {
            launch(coroutineContext) {
                if (takeOverSignInUseCase.shouldShowTakeOverSignIn()) {
                    _uiState.update {
                        it.copy(
                            showSignInTakeOver = true,
                        )
                    }
                }
            }
        }
    }

    // Fire-and-forget; nothing in this class waits for the value to be persisted.
    private fun persistAATestValue() {
        launch(coroutineContext) {
            aaTestUseCase.persistAATestValue()
        }
    }

    // The persist step finishes before shouldShowToast runs in the same coroutine; if shown, the
    // toast is queued with LONG duration rather than shown directly.
    private fun runTechTesterAbTest() {
        launch(coroutineContext) {
            techTestersExperimentUseCase.persistAbTestValue()
            if (techTestersExperimentUseCase.shouldShowToast()) {
                val message = application.getString(R.string.dom_home_tech_tester_ab_test)
                val toastData = ToastData(text = message, toastType = ToastType.DEAL, duration = ToastDuration.LONG)
                toastQueueHandler.dispatch(event = ToastQueueEvent.AddToastNotification(toastQueueSourceData = ToastQueueSourceData(toastData = toastData)))
            }
        }
    }

    // Forwards each distinct A/B test value to analytics; launchIn(viewModelScope) ties the
    // collection to the ViewModel, so clearing it cancels the flow and onCompletion logs the
    // cancellation message.
    private fun observeABTestValues() {
        observeABTestUseCase.observe()
            .onStart {
                Timber.tag("ABTestFlow").d("DOMHomeViewModel -> ABTest collector subscribed")
            }
            .distinctUntilChangedBy { abTest -> "${abTest.experience}|${abTest.analyticsLog}" }
            .onEach { abTest ->
                Timber.tag("ABTestFlow").d(
                    "DOMHomeViewModel -> received | experience=${abTest.experience} | analyticsLog=${abTest.analyticsLog}",
                )
                analyticsInteractor.addAbTestValue(value = abTest.analyticsLog)
                Timber.tag("ABTestFlow").d("DOMHomeViewModel -> sent to analytics | value=${abTest.analyticsLog}")
            }
            .catch { e -> Timber.tag("ABTestFlow").e(e, "DOMHomeViewModel -> collector error") }
            .onCompletion { cause ->
                Timber.tag("ABTestFlow").d(
                    "DOMHomeViewModel -> collector completed | reason=${cause?.message ?: "normal"}",
                )
            }
            .launchIn(viewModelScope)
    }
}
