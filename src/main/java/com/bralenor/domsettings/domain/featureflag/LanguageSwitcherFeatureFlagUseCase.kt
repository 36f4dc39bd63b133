/*
 * Contract for asking whether the language switcher feature is enabled.
 */
package com.bralenor.domsettings.domain.featureflag

interface LanguageSwitcherFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
