/*
 * Suspending contract deciding whether the waterfall upsell experience should be shown.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface WaterfallUpsellExperimentProvider {

	suspend fun shouldShowWaterfallUpsellExperience(): Boolean
}
