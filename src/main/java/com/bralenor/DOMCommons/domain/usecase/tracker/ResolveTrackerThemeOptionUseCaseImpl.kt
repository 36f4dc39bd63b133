package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions

import java.util.Locale

/**
 * Maps tracker theme names to [TrackerThemeOptions], ignoring case and surrounding whitespace.
 *
 * The only accepted "premium" variant values are:
 * - "premium"
 * - TrackerThemeOptions.GOLDEN.label
 *
 * Any other value maps to [TrackerThemeOptions.DEFAULT].
 */
class ResolveTrackerThemeOptionUseCaseImpl : ResolveTrackerThemeOptionUseCase {

    override fun mapToThemeOption(themeName: String?): TrackerThemeOptions {
        // Null stays null after the safe calls and falls through to DEFAULT, so "  Premium "
        // matches but null does not.
        return when (themeName?.trim()?.lowercase()) {
            // The trailing comma is allowed in a when branch; both labels are compared in
            // lowercase against the normalised input.
            PREMIUM_THEME,
            TrackerThemeOptions.GOLDEN.label.lowercase(),
            -> TrackerThemeOptions.GOLDEN

            else -> TrackerThemeOptions.DEFAULT
        }
    }

    private companion object {
        const val PREMIUM_THEME = "premium"
    }
}
