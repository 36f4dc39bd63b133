/*
 * Holds an address title and description, unselected unless stated otherwise.
 */
package com.bralenor.dompiecraftdsm.components.savedAddresses

data class SavedAddressData(
    val title: String,
    val description: String,
    val isSelected: Boolean = false
)
