/*
 * Holds the values that DealDetailsDealSummarySection reads. Only description and slots are
 * required. Every flag defaults to false, and loadingSlotIndex and minimumCustomerAmount default
 * to null.
 */
package com.bralenor.domdeals.presentation.components.dealDetails.dealSummarySection

import com.bralenor.domdeals.presentation.components.dealSummary.DealSummarySlot

data class DealDetailsDealSummarySectionData(
    val description: String?,
    val slots: List<DealSummarySlot>,
    val upsellDealSlotEnabled: Boolean = false,
    val loadingSlotIndex: Int? = null,
    val isDealComplete: Boolean = false,
    val isDealFulfillmentEnabled: Boolean = false,
    val isAddMoreItemsToDealEnabled: Boolean = false,
    val minimumCustomerAmount: Double? = null,
    val isMinSpendDealProgressEnabled: Boolean = false
)
