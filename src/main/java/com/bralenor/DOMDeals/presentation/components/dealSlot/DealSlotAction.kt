/*
 * Holds the optional callback DealSlotCell runs when the slot is tapped.
 */
package com.bralenor.domdeals.presentation.components.dealSlot

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DealSlotAction(val onClick: (() -> Unit)? = null)
