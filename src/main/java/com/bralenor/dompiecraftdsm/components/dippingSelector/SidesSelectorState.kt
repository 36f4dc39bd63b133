/*
 * Selection and layout flags; only isSelected lacks a default.
 */
package com.bralenor.dompiecraftdsm.components.dippingSelector

data class SidesSelectorState(
    val isSelected: Boolean,
    val isCheckBoxEnabled: Boolean = false,
    val isHorizontalScrollView: Boolean = true
)
