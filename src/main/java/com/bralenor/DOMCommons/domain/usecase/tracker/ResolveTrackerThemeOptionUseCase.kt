/*
 * Declares the mapping from a possibly null theme name to a TrackerThemeOptions value.
 */
package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions

interface ResolveTrackerThemeOptionUseCase {
    fun mapToThemeOption(themeName: String?): TrackerThemeOptions
}
