/*
 * Contract for asking whether waterfall upsell is enabled.
 */
package com.bralenor.domcheckout.featureFlag

interface WaterfallUpsellUseCase {
    suspend fun isEnabled(): Boolean
}
