/*
 * Immutable model for one order-settings row: drawable id, bold title and secondary description
 * text.
 */
package com.bralenor.domcheckout.presentation.components.orderconfirmation

data class OrderSettingItemData(
    val iconId: Int,
    val title: String,
    val description: String,
)
