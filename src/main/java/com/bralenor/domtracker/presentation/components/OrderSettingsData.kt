/*
 * Holds the header text and the ordered rows to draw; items defaults to empty.
 */
package com.bralenor.domtracker.presentation.components

data class OrderSettingsData(
    val headerText: String,
    val items: List<OrderSettingItemData> = emptyList(),
)
