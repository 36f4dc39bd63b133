/*
 * Defines suspending checks for whether each of three waterfall upsell variants is enabled.
 */
package com.bralenor.domcart.featureflag

interface WaterfallUpsellUseCase {
    suspend fun isProductWaterfallUpsellEnabled(): Boolean
    suspend fun isStJudeFABWaterfallUpsellEnabled(): Boolean
    suspend fun isStJudeWaterfallUpsellEnabled(): Boolean
}
