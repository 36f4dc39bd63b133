/*
 * Suspending check of whether the TECH_TESTER_FEATURE toggle is on.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface TechTesterFeatureFlagUseCase {

	suspend fun isFeatureFlagEnabled(): Boolean
}
