/*
 * Plain immutable data carrier bundling a deal's identifiers, slot code, action and display texts;
 * virtual code, action id, action label, price and disclaimer may be null.
 */
package com.bralenor.domdeals.presentation.uiModel

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SlotRedirectionUIModel(
    val dealCode: String,
    val virtualCode: String?,
    val dealName: String,
    val slotCode: String,
    val slotAction: DealActionUIEnum,
    val actionId: String?,
    val actionLabel: String?,
    val slotsProgress: String,
    val priceLabel: PriceUIModel?,
    val categoryDisclaimer: String?
)
