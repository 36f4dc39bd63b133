/*
 * Groups a deal summary's title, slot list and optional loading slot index with feature flags that
 * all default to false and nullable description and minimum amount.
 */
package com.bralenor.domdeals.presentation.components.dealSummary

data class DealSummaryData(
    val title: String,
    val description: String? = null,
    val dealSlots: List<DealSummarySlot>,
    val loadingSlotIndex: Int? = null,
    val isDealComplete: Boolean = false,
    val isDealFulfillmentEnabled: Boolean = false,
    val isAddMoreItemsToDealEnabled: Boolean = false,
    val minimumCustomerAmount: Double? = null,
    val isMinSpendDealProgressEnabled: Boolean = false
)
