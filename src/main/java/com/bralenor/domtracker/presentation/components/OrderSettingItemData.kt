/*
 * Holds an icon id, a title and a description as one immutable value.
 */
package com.bralenor.domtracker.presentation.components

data class OrderSettingItemData(val iconId: Int, val title: String, val description: String)
