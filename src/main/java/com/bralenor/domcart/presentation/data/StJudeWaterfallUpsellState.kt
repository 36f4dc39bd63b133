/*
 * Wraps one Boolean flag, isFABEnabled, as an immutable state value.
 */
package com.bralenor.domcart.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class StJudeWaterfallUpsellState(val isFABEnabled: Boolean)
