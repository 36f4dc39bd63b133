/*
 * Holds the display state of one deal summary slot as an immutable value, together with an
 * optional click callback.
 */
package com.bralenor.domdeals.presentation.components.dealSummary

import com.bralenor.domcommons.domain.models.deal.DealSlotAction
import com.bralenor.domcommons.domain.models.deal.DealSlotSection

/**
 * Every field has a default, so an empty constructor call yields an enabled primary slot in the
 * UNKNOWN section with no click handler.
 */
data class DealSummarySlot(
    val callout: String? = null,
    val disabled: Boolean = false,
    val primary: Boolean = true,
    val dealSlotSection: DealSlotSection = DealSlotSection.UNKNOWN,
    val selectedProduct: DealSummarySelectedProduct? = null,
    val type: DealSlotAction? = null,
    val imagePath: String? = null,
    val onClick: (() -> Unit)? = null,
)
