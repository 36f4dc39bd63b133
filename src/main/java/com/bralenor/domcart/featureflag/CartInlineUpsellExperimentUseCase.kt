package com.bralenor.domcart.featureflag

/**
 * Callers wanting a plain show or hide decision should use shouldShowCartInlineUpsell rather than
 * comparing variants themselves.
 */
interface CartInlineUpsellExperimentUseCase {
    /** Resolved variant for the cart inline-upsell experiment. */
    suspend fun getVariant(): CartInlineUpsellExperimentVariant?

    /** True only for [CartInlineUpsellExperimentVariant.EXPERIENCE_B]. */
    suspend fun shouldShowCartInlineUpsell(): Boolean
}
