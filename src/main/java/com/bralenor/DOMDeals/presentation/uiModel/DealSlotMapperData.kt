/*
 * Bundles one deal slot's action, category, codes, progress and display labels into a single
 * immutable value.
 */
package com.bralenor.domdeals.presentation.uiModel

/**
 * Only actionID, dealCategoryDisclaimer and productInstanceId default to null; virtualCode,
 * dealName and dealPriceLabel are nullable but must be passed explicitly.
 */
data class DealSlotMapperData(
    val action: DealActionUIEnum,
    val actionID: String? = null,
    val categoryId: String,
    val categoryTitle: String,
    val slotCode: String,
    val dealCode: String,
    val virtualCode: String?,
    val dealSlotProgress: String,
    val dealCategoryDisclaimer: String? = null,
    val dealName: String?,
    val dealPriceLabel: String?,
    val productInstanceId: String? = null
)
