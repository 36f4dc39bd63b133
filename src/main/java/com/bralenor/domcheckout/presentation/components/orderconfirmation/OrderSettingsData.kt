/*
 * Header text plus ordered rows; the rows default to an empty list.
 */
package com.bralenor.domcheckout.presentation.components.orderconfirmation

data class OrderSettingsData(
    val headerText: String,
    val items: List<OrderSettingItemData> = listOf(),
)
