/*
 * Models the upsell screen as one of four states: idle, loading, a product upsell, or a St. Jude
 * upsell with data and sub-state; the as-helpers safe-cast to a case, giving null for any other.
 */
package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class WaterfallUpsellState {
    data object Initial : WaterfallUpsellState()
    data object Loading : WaterfallUpsellState()
    data class ProductUpsell(val data: ProductUpsellData) : WaterfallUpsellState()
    data class StJudeUpsell(
        val data: StJudeWaterfallUpsellData,
        val state: StJudeWaterfallUpsellState
    ) : WaterfallUpsellState()

    fun asProductUpsell(): ProductUpsell? = this as? ProductUpsell
    fun asStJudeUpsell(): StJudeUpsell? = this as? StJudeUpsell
}
