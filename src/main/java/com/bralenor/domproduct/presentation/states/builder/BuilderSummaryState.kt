/*
 * Builds the summary section's view state from a ProductBuilder by copying its item summaries,
 * disclaimer descriptions and disclosure fields into one immutable state. The result is handed to
 * a callback rather than returned.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.domain.models.DisclaimerDescriptions
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.presentation.data.builder.summary.BuilderSummary

data class BuilderSummaryState(
    val items: List<BuilderSummary> = emptyList(),
    val isVisible: Boolean = false,
    val disclaimerMessages : List<DisclaimerDescriptions>? = emptyList(),
    val alsacDisclosure : String? = null,
    val isCAALSACDisclosureEnabled : Boolean=false,
) {
    companion object {
        /**
         * Calls onStateMapped once, synchronously, with the new state, and returns nothing to the
         * caller.
         */
        fun map(
            builder: ProductBuilder,
            onStateMapped: (BuilderSummaryState) -> Unit
        ) {
            // Both items and isVisible come from the same itemSummary, so the list and its
            // visibility flag stay consistent.
            onStateMapped(
                BuilderSummaryState(
                    items = BuilderSummary.map(
                        builder.itemSummary,
                    ),
                    isVisible = builder.itemSummary.isNotNullOrEmpty(),
                    disclaimerMessages = builder.disclaimerDescriptions,
                    alsacDisclosure = builder.alsacDisclosure,
                    isCAALSACDisclosureEnabled = builder.isCAALSACDisclosureEnabled
                )
            )
        }
    }
}
