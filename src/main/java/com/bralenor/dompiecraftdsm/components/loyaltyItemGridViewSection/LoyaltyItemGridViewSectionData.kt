/*
 * The grid's items, plus the selected item's code, which is null when nothing is selected.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyItemGridViewSection

data class LoyaltyItemGridViewSectionData(
    val items: List<LoyaltyItemData>,
    val itemSelectedCode: String? = null)
