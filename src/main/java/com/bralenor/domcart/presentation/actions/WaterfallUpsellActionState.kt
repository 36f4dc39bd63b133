/*
 * Models the three upsell outcomes, matching the three callbacks of the upsell action.
 */
package com.bralenor.domcart.presentation.actions

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class WaterfallUpsellActionState {
    data class Added(val productName: String) : WaterfallUpsellActionState()
    data object Dismissed : WaterfallUpsellActionState()
    data object Error : WaterfallUpsellActionState()

    /**
     * Returns this state as Added, or null for Dismissed and Error, so callers can read
     * productName without a type check.
     */
    fun asAdded(): Added? = this as? Added
}
