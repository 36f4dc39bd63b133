/*
 * Holds the tracker's effective theme by keeping a stored theme selection and a feature-enabled
 * value in two state flows, which a combined collector resolves into uiState. At startup the saved
 * label is loaded and the flag is fetched. Selecting a theme persists it, updates the selection
 * and re-reads the flag. All work runs as coroutines on the supplied context, which defaults to
 * IO.
 */
package com.bralenor.domtracker.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcommons.domain.usecase.releaseFlag.TrackerPremiumThemeFeatureConfigUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerActiveThemeUseCase
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.domstoragesdk.domain.provider.DebugPreferenceDataStoreProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class TrackerThemeViewModel(
    private val debugPreferenceDataStoreProvider: DebugPreferenceDataStoreProvider,
    private val trackerPremiumThemeFeatureConfigUseCase: TrackerPremiumThemeFeatureConfigUseCase,
    val resolveTrackerActiveThemeUseCase: ResolveTrackerActiveThemeUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {

    /**
     * Seeded with DEFAULT, so uiState shows DEFAULT until the stored selection loads.
     */
    private val selectedThemeState = MutableStateFlow(TrackerThemeOptions.DEFAULT)
    private val featureEnabledState = MutableStateFlow(false)

    private val _uiState = MutableStateFlow(TrackerThemeOptions.DEFAULT)
    val uiState: StateFlow<TrackerThemeOptions> = _uiState.asStateFlow()

    init {
        launch {
            val storedSelection =
                debugPreferenceDataStoreProvider.getTrackerPremiumThemeSelection()
            // Resolved with the flag forced on, so the stored label maps to its theme; the combine
            // below applies the real flag.
            selectedThemeState.value =
                resolveTrackerActiveThemeUseCase.resolveForDebugSelection(
                    selectedThemeLabel = storedSelection,
                    isFeatureEnabled = true,
                )
        }

        refreshFeatureEnabled()

        // When either value changes, recompute the effective tracker theme and publish it.
        launch {
            // Both inputs are StateFlows and always hold a value, so this emits at once and again
            // on every change to either one.
            combine(selectedThemeState, featureEnabledState) { selectedTheme, isFeatureEnabled ->
                resolveTrackerActiveThemeUseCase.resolveForDebugSelection(
                    selectedThemeLabel = selectedTheme.label,
                    isFeatureEnabled = isFeatureEnabled,
                )
            }.collect { resolvedTheme ->
                _uiState.value = resolvedTheme
            }
        }
    }

    fun onThemeSelected(theme: TrackerThemeOptions) {
        launch {
            // Saved before the state changes, so a save that throws leaves the selection as it
            // was.
            debugPreferenceDataStoreProvider.saveTrackerPremiumThemeSelection(theme.label)
            selectedThemeState.value = theme
            // Starts its own coroutine, so the flag refresh is not awaited here.
            refreshFeatureEnabled()
        }
    }

    fun refreshFeatureEnabled() {
        // Each call starts a new coroutine; with overlapping calls, whichever finishes last sets
        // the flag.
        launch {
            val isEnabled = trackerPremiumThemeFeatureConfigUseCase.isFeatureEnabled()
            featureEnabledState.value = isEnabled
        }
    }
}
