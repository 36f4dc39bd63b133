/*
 * Two independent suspending checks, one for the step upsell tag toggle and one for the waterfall
 * one.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface StepAndWaterfallUpsellNewTagUseCase {

	suspend fun isStepUpsellFeatureEnabled(): Boolean

	suspend fun isWaterfallUpsellFeatureEnabled(): Boolean
}
