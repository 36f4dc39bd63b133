/*
 * Backs the profile settings screen with one UI state: a formatted name label plus flags for the
 * delete-account bottom sheet and the personal-info success toast. On creation it starts a
 * long-lived coroutine under settingsJob. That coroutine reads the stored customer once and then
 * reformats the label on every emission of the customer update flow. The other methods flip UI
 * flags, send button-click analytics or launch sign-out. onCleared must cancel settingsJob,
 * because the collector never ends by itself.
 */
package com.bralenor.domprofile.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domprofile.domain.model.ProfileSettingsUIState
import com.bralenor.domprofile.domain.usecase.SignOutUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProfileSettingsViewModel(
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val signOutUseCase: SignOutUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {

    private val _uiState = MutableStateFlow(ProfileSettingsUIState())
    val uiState = _uiState.asStateFlow()

    /**
     * This job is the parent only of the customer collector. Other launches in this class start
     * from the job-less context and are not tied to it.
     */
    private val settingsJob = Job()

    /**
     * The name label starts empty until the stored customer is read, then follows the customer flow.
     */
    init {
        observeSettingsCustomerInfoUpdate()
    }

    /**
     * Trims both names, keeps the full first name and only the initial of the last name, then
     * upper-cases the result: "  john " and "doe" give "JOHN D.". A null customer, or blank names
     * on both sides, gives an empty string.
     */
    private fun nameAndSurInitial(customer: CustomerInfo?): String {
        if (customer == null) return ""
        val first = customer.firstName.orEmpty().trim()
        val sur = customer.lastName.orEmpty().trim()
        val lastInitial = sur.firstOrNull()
        return buildString {
            if (first.isNotEmpty()) append(first)
            // The space is added even when there is no first name, so an empty first name with
            // "doe" gives " D.".
            if (lastInitial != null) append(" ").append(lastInitial).append(".")
        }.uppercase()
    }

    private fun observeSettingsCustomerInfoUpdate() {
        // The collector never completes on its own, so it runs under settingsJob, which is
        // cancelled when the ViewModel is cleared.
        launch(settingsJob) {
            // the flow replays nothing: the customer signed in before this screen opened is read first
            _uiState.update { it.copy(userName = nameAndSurInitial(customerInfoInteractor.getCustomerInfo())) }
            // Every later emission replaces userName with the newly formatted value, so the label
            // follows customer changes without a reload.
            customerInfoInteractor.customerInfoGotUpdatedFlow.collect {
                _uiState.update { settingsUIState ->
                    settingsUIState.copy(
                        userName = nameAndSurInitial(it)
                    )
                }
            }
        }
    }

    fun closeDeleteAccountBottomSheet() {
        _uiState.update {
            it.copy(showDeleteAccountBottomSheet = false)
        }
    }

    /**
     * This deletes nothing: it logs the click with the given label and only raises the flag that
     * shows the delete-account bottom sheet, which closeDeleteAccountBottomSheet lowers.
     */
    fun deleteMyAccount(clickLabel: String) {
        trackItemClick(label = clickLabel)
        _uiState.update {
            it.copy(showDeleteAccountBottomSheet = true)
        }
    }

    fun dismissPersonalInfoSuccessToast() {
        _uiState.update {
            it.copy(showPersonalInfoSuccessToast = false)
        }
    }

    /**
     * The flag stays true until dismissPersonalInfoSuccessToast clears it.
     */
    fun showPersonalInfoSuccessToast() {
        _uiState.update {
            it.copy(showPersonalInfoSuccessToast = true)
        }
    }

    fun signOut() {
        launch {
            // This coroutine is not a child of settingsJob, so onCleared does not cancel a
            // sign-out that is already running.
            signOutUseCase.signOut()
        }

    }
    /**
     * Every click is sent under the BUTTON category, with the caller's label as the only detail.
     */
    fun trackItemClick(label: String) {
        analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, label)
    }

    override fun onCleared() {
        // Cancelling here stops the endless customer collector, so it no longer writes to the
        // state of a cleared ViewModel.
        settingsJob.cancel()
        super.onCleared()
    }
}
