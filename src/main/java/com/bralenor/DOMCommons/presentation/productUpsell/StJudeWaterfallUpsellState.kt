/*
 * Holds the waterfall upsell state as a single immutable isFABEnabled flag.
 */
package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class StJudeWaterfallUpsellState(
    val isFABEnabled: Boolean,
)
