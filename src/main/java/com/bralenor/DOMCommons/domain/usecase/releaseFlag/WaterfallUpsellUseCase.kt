/*
 * Three separate suspending checks, one for each waterfall upsell variant: St Jude, product and St
 * Jude FAB.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface WaterfallUpsellUseCase {
	suspend fun isStJudeWaterfallUpsellEnabled(): Boolean
	suspend fun isProductWaterfallUpsellEnabled(): Boolean
	suspend fun isStJudeFABWaterfallUpsellEnabled(): Boolean
}
