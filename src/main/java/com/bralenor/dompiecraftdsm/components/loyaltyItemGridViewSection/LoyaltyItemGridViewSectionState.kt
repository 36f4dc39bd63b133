/*
 * Section state that carries only whether the grid is locked.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyItemGridViewSection

data class LoyaltyItemGridViewSectionState(val isLocked: Boolean)
