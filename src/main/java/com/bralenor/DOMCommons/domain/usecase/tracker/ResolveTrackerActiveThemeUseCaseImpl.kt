/*
 * Chooses the tracker theme by delegating names to the theme option use case; the debug path
 * delegates only while the feature is enabled.
 */
package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions

class ResolveTrackerActiveThemeUseCaseImpl(
    private val resolveTrackerThemeOptionUseCase: ResolveTrackerThemeOptionUseCase,
) : ResolveTrackerActiveThemeUseCase {

    override suspend fun resolveForBackendTheme(backendThemeName: String?): TrackerThemeOptions {
        return resolveTrackerThemeOptionUseCase.mapToThemeOption(backendThemeName)
    }

    /**
     * With the feature off, the selected label is ignored, so even "premium" yields DEFAULT.
     */
    override fun resolveForDebugSelection(selectedThemeLabel: String?, isFeatureEnabled: Boolean): TrackerThemeOptions =
        if (isFeatureEnabled) resolveTrackerThemeOptionUseCase.mapToThemeOption(selectedThemeLabel)
        else TrackerThemeOptions.DEFAULT
}
