/*
 * Holds the callback invoked on item selection, receiving a String and a Boolean.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyItemGridViewSection

data class LoyaltyItemGridViewSectionAction(val onItemSelected: (String, Boolean) -> Unit)
