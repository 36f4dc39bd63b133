/*
 * Models the waterfall upsell's states as a closed set: Initial and Loading carry nothing, while
 * the two upsell variants each carry their own data. Callers can narrow a value with the two
 * safe-cast helpers instead of a when block.
 */
package com.bralenor.domcart.presentation.state

import com.bralenor.domcart.presentation.data.StJudeWaterfallUpsellData
import com.bralenor.domcart.presentation.data.StJudeWaterfallUpsellState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellData

@ExcludeFromJacocoGeneratedReport
sealed class WaterfallUpsellState {
    data object Initial: WaterfallUpsellState()
    data object Loading: WaterfallUpsellState()
    /**
     * The StJude variant pairs its data with a separate state value, so both must be supplied
     * together when it is built.
     */
    data class StJudeUpsell(
        val data: StJudeWaterfallUpsellData,
        val state: StJudeWaterfallUpsellState
    ): WaterfallUpsellState()

    data class ProductUpsell(
        val data: ProductUpsellData
    ): WaterfallUpsellState()

    /**
     * Returns null for every other variant rather than throwing, because as? yields null on a type
     * mismatch.
     */
    fun asStJudeUpsell(): StJudeUpsell? {
        return this as? StJudeUpsell
    }

    fun asProductUpsell(): ProductUpsell? {
        return this as? ProductUpsell
    }
}
