/*
 * Holds the header text and the ordered rows for OrderSettingsComponent.
 */
package com.bralenor.domcommons.presentation.tracker.components

data class OrderSettingsData(
    val headerText: String,
    val items: List<OrderSettingItemData> = listOf()
)
