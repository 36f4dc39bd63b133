package com.bralenor.dompiecraftdsm.components.productCell

import android.content.Context

/**
 * State class for ProductCell component.
 */
data class ProductCellState(
    val showPrice: Boolean = true,
    val showEditButton: Boolean = true,
    val showRemoveButton: Boolean = true,
    val editableQuantity: Boolean = true,
    val showSaltWarning: Boolean? = false,
    val showPriceLoadingState: Boolean = false,
    val showProductCellLoadingState: Boolean = false,
    val showEditRemoveIconButtons: Boolean = false,
    val showInlineUpsell: Boolean = false,
    val customMinusPlusLabels: Context.(Int) -> Pair<String, String>? = { null },
    val customMinusPlusStateDescriptions: Context.(Int) -> Pair<String, String>? = { null },
    val customInnerDescription: Context.() -> String? = { null },
    val shouldDisplayStJudeCartChanges: Boolean = false,
    val shouldShowUpdateStJudeAlwaysRoundUpCheckbox: Boolean = false,
    val isStJudeAlwaysRoundUpUpdating: Boolean = false,
    val isStJudeAlwaysRoundUpChecked: Boolean = false,
)
