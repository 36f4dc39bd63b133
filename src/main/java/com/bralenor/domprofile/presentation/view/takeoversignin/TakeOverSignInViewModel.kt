/*
 * Exposes the take-over sign-in screen state as a read-only flow and reports button clicks to
 * analytics. The image path is read once, at construction, from the CMS market image use case.
 * Nothing here changes the state after that.
 */
package com.bralenor.domprofile.presentation.view.takeoversignin

import androidx.lifecycle.ViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TakeOverSignInViewModel(
    private val analyticsInteractor: AnalyticsInteractor,
    private val cmsMarketImageUseCase: CMSMarketImageUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(TakeOverSignInUIState())
    val uiState: StateFlow<TakeOverSignInUIState> = _uiState.asStateFlow()

    init {
        // Runs once per ViewModel instance, so the logo path is not refreshed while this instance
        // lives.
        _uiState.update { it.copy(imagePath = cmsMarketImageUseCase.signInTakeoverLogo()) }
    }

    /**
     * Each click is reported under the BUTTON category, with the given text as its label.
     */
    fun trackButtonClicked(text: String) {
        analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, text)
    }
}
