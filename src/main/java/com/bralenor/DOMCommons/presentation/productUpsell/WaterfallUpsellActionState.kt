/*
 * Sealed outcome of an upsell action: Added carries a product name, while Dismissed and Error are
 * singletons with no data.
 */
package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class WaterfallUpsellActionState {
    data class Added(
        val productName: String,
    ) : WaterfallUpsellActionState()
    data object Dismissed : WaterfallUpsellActionState()
    data object Error : WaterfallUpsellActionState()

    /**
     * Returns this cast to Added, or null for Dismissed and Error.
     */
    fun asAdded(): Added? = this as? Added
}
