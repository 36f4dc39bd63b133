/*
 * Holds a deal slot's enabled and primary flags, both true by default.
 */
package com.bralenor.domdeals.presentation.components.dealSlot

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DealSlotState(
    val enabled: Boolean = true,
    val primary: Boolean = true,
)
