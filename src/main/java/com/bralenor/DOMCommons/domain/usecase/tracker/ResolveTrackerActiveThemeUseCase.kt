package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions

/**
 * Resolves which tracker theme should be applied for the theme name sent by the backend.
 */
interface ResolveTrackerActiveThemeUseCase {
    /**
     * A null or unrecognised name yields the default theme, not an error.
     */
    suspend fun resolveForBackendTheme(backendThemeName: String?): TrackerThemeOptions

    /**
     * The theme picked on the debug screen, or the default one while the feature is off.
     */
    fun resolveForDebugSelection(selectedThemeLabel: String?, isFeatureEnabled: Boolean): TrackerThemeOptions
}
