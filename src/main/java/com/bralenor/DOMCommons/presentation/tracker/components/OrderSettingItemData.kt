/*
 * Groups an integer icon id with a title and description text.
 */
package com.bralenor.domcommons.presentation.tracker.components

data class OrderSettingItemData(
    val iconId: Int,
    val title: String,
    val description: String
)
