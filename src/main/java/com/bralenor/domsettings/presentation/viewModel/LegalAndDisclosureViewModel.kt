/*
 * Drives the legal and disclosure settings screen. load fetches the screen content through a use
 * case, builds the list of web links and publishes both in one state flow. The option IDs are read
 * once, when the view model is built, and every load reuses that list. The screen calls the show
 * and dismiss methods to flip dialog and error flags in the same state.
 */
package com.bralenor.domsettings.presentation.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domsettings.DOMCMSStrings
import com.bralenor.domsettings.LegalOptionKey
import com.bralenor.DOMCommons.R
import com.bralenor.domsettings.data.SettingsDataProvider
import com.bralenor.domsettings.domain.LegalWebLinkUiModel
import com.bralenor.domsettings.domain.usecase.GetAvailableLegalOptionsUseCase
import com.bralenor.domsettings.domain.usecase.GetLegalAndDisclosureContentUseCase
import com.bralenor.domsettings.presentation.state.LegalAndDisclosureUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LegalAndDisclosureViewModel(
    private val useCase: GetLegalAndDisclosureContentUseCase,
    private val availableLegalOptionsUseCase: GetAvailableLegalOptionsUseCase,
    private val dataProvider: SettingsDataProvider,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Every method changes this state through update with copy, so fields it does not name keep
     * their values. The one exception is load, which replaces the whole state.
     */
    private val _uiState = MutableStateFlow(LegalAndDisclosureUIState())
    val uiState: StateFlow<LegalAndDisclosureUIState> = _uiState.asStateFlow()

    /** Option IDs of the legal links to show. */
    val availableOptions: List<String> = availableLegalOptionsUseCase.execute()

    fun load() {
        // Starts from a fresh state with only the loading flag set
        _uiState.update { LegalAndDisclosureUIState(loading = true) }
        // Each call launches a new coroutine in viewModelScope, which is cancelled with the view
        // model. Two quick load calls both write to the same state.
        viewModelScope.launch {
            val response = useCase.execute()
            // Content is applied inside the success callback. Only an Error result sets showErrorMessage,
            // and link building below runs whatever the outcome.
            if (response.toPresentationState { content ->
                    _uiState.update { it.copy(content = content, loading = false) }
                } is PresentationRequestState.Error) {
                _uiState.update { it.copy(loading = false, showErrorMessage = true) }
            }
            // An ID that fromOptionId cannot map to a key is dropped, so the links keep the order
            // of availableOptions. For example, three IDs with one unknown yield two links.
            val links = availableOptions.mapNotNull { optionId ->
                val key = LegalOptionKey.fromOptionId(optionId) ?: return@mapNotNull null
                LegalWebLinkUiModel(
                    DOMCMSStrings.get(key.cmsKey),
                    when (key) {
                        LegalOptionKey.LEGAL -> dataProvider.legalUrl
                        LegalOptionKey.PRIVACY_POLICY -> dataProvider.privacyPolicyUrl
                        LegalOptionKey.ACCESSIBILITY_POLICY -> dataProvider.accessibilityPolicyUrl
                        LegalOptionKey.PERSONAL_INFO -> getApplication<Application>().getString(R.string.dom_do_not_sell_personal_info_link)
                    }!!
                )
            }
            // loading is cleared here too, so it ends false on success and on Error alike.
            _uiState.update { it.copy(webLinks = links, loading = false) }
        }
    }

    /**
     * Only dismissUrlErrorDialog clears this flag, apart from load, which resets it to the state's
     * default.
     */
    fun showUrlErrorDialog() {
        _uiState.update { it.copy(showUrlErrorDialog = true) }
    }

    fun dismissUrlErrorDialog() {
        _uiState.update { it.copy(showUrlErrorDialog = false) }
    }

    fun dismissErrorMessage() {
        _uiState.update { it.copy(showErrorMessage = false) }
    }
}
