/*
 * Loads survey info for an action track into the tracker page's `_uiState`, gated by a feature
 * flag and by the `fetchingSurveyInfo` busy flag. `fetch` sets the flag before calling the use
 * case. Both the success and error handlers clear it, so a later `fetch` can run again.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domtracker.domain.model.SurveyInfo
import kotlinx.coroutines.flow.update

internal class FetchSurveyInfoAction(
    private val viewModel: TrackerPageViewModel,
    private val actionTrack: String
) {
    suspend fun fetch() {
        val isEnabled = viewModel.techTestersExperimentUseCase.isFeatureFlagEnabled()
        // Skip when a survey request is already in flight
        if (isEnabled.not() || viewModel._uiState.value.fetchingSurveyInfo) return
        // Set before the request so a `fetch` started meanwhile sees it and returns.
        viewModel._uiState.update { it.copy(fetchingSurveyInfo = true) }
        viewModel.surveyInfoUseCase.getSurveyInfo(actionTrack).toPresentationState(
            { surveyInfo -> viewModel.updateSurveyInfo(surveyInfo) },
            { error -> viewModel.showSurveyError(error) }
        )
    }

    companion object {
        fun TrackerPageViewModel.updateSurveyInfo(surveyInfo: List<SurveyInfo>?) {
            // A null list is stored as an empty one.
            _uiState.update { it.copy(surveyInfo = surveyInfo.orEmpty(), fetchingSurveyInfo = false) }
        }

        fun TrackerPageViewModel.showSurveyError(error: DOMHandlingError?) {
            _uiState.update { it.copy(fetchingSurveyInfo = false) }
        }
    }
}
