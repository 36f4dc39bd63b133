/*
 * Holds the settings screen state in one StateFlow and changes it only through update copies, so
 * background coroutines that finish in any order each change just their own fields. Construction
 * starts two things: a customer info observer that drives login status and name, and a feature
 * flag read that reveals the language switcher. Click handlers report analytics first, then toggle
 * a dialog or error flag, or start sign out or the support URL lookup in the background.
 */
package com.bralenor.domsettings.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domsettings.domain.featureflag.LanguageSwitcherFeatureFlagUseCase
import com.bralenor.domsettings.domain.usecase.GetCustomerSupportPageUrlUseCase
import com.bralenor.domsettings.domain.usecase.SettingsUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Coroutines launched here run in this scope's own context, which defaults to Dispatchers.IO, not
 * in viewModelScope, so apart from the customer info observer they are not cancelled when the
 * ViewModel is cleared.
 */
class SettingsViewModel(
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val settingsUseCase: SettingsUseCase,
    private val getCustomerSupportPageUrlUseCase: GetCustomerSupportPageUrlUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val languageSwitcherFeatureFlagUseCase: LanguageSwitcherFeatureFlagUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {

    /**
     * update does an atomic read-modify-write on a copy, so the observer, the flag read and the
     * click handlers can write at the same time without losing each other's fields.
     */
    private val _uiState = MutableStateFlow(SettingsViewUIState())
    val uiState: StateFlow<SettingsViewUIState> = _uiState.asStateFlow()

    /**
     * A separate Job that is the parent of the customer info collector only, so cancelling it in
     * onCleared stops that collector and no other launch.
     */
    private val customerInfoObserverJob = Job()

    init {
        observeSettingsCustomerInfoUpdate()
        loadLanguageSwitcher()
    }

    private fun loadLanguageSwitcher() {
        launch {
            // Until this returns, showLanguageSwitcher keeps its default of false, so the switcher
            // appears only after the flag has been read.
            val isLanguageSwitcherEnabled = languageSwitcherFeatureFlagUseCase.isFeatureFlagEnabled()
            _uiState.update { it.copy(showLanguageSwitcher = isLanguageSwitcherEnabled) }
        }
    }

    fun dismissToast() {
        _uiState.update { it.copy(showErrorMessage = false) }
    }

    fun observeSettingsCustomerInfoUpdate() {
        launch(customerInfoObserverJob) {
            // Collects until the ViewModel is cleared; a null customer means logged out and clears
            // userName, and a non-null one sets both fields from the same value. The flow replays
            // nothing, so the stored customer is read first (More opened after signing in).
            customerInfoInteractor.customerInfoGotUpdatedFlow.onStart { emit(customerInfoInteractor.getCustomerInfo()) }.collect {
                _uiState.update { uiState -> uiState.copy(isUserLoggedIn = it != null, userName = it?.firstName()) }
            }
        }
    }

    fun onCustomerSupportPageClicked(label: String, navigateToCustomerSupportPage: (url: String) -> Unit) {
        // The click is tracked before the URL is fetched, so it is counted even when the lookup
        // fails.
        trackElementClicked(label)
        launch {
            val domainResult = getCustomerSupportPageUrlUseCase.execute()
            val requestState = domainResult.toPresentationState { navigateToCustomerSupportPage(it) }
            _uiState.update {
                // This assigns the flag instead of only setting it to true, so a successful lookup
                // also clears an error left by an earlier attempt; dismissToast is the other way
                // to clear it.
                it.copy(showErrorMessage = requestState is PresentationRequestState.Error)
            }
        }
    }

    fun onLanguageSwitcherClicked(label: String) {
        trackElementClicked(label)
        _uiState.update { it.copy(showLanguageSwitcherDialog = true) }
    }

    fun onLanguageSwitcherDialogConfirmed(label: String) {
        trackElementClicked(label)
        // This only closes the dialog; nothing in this ViewModel changes the language.
        _uiState.update { it.copy(showLanguageSwitcherDialog = false) }
    }

    fun onLanguageSwitcherDialogDisplayed(message: String) {
        analyticsInteractor.trackerErrorLevel3(message)
    }

    fun signOut() {
        launch {
            settingsUseCase.signOut()
            // isUserLoggedIn becomes false once signOut returns, but userName is kept unless the
            // customer flow later emits null.
            _uiState.update { it.copy(isUserLoggedIn = false) }
        }
    }

    fun trackElementClicked(label: String) {
        analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, label)
    }

    override fun onCleared() {
        // Only the observer is cancelled here; coroutines started by the other handlers still run
        // to the end.
        customerInfoObserverJob.cancel()
        super.onCleared()
    }
}
