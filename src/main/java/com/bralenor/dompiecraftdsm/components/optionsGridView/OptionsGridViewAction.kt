/*
 * Groups the grid's callbacks; each defaults to a no-op, so callers override only those they need.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class OptionsGridViewAction(
    val onAddMoreOptionsClicked: () -> Unit = {},
    val onEditClick: () -> Unit = {},
    val notifyClick: (value: String) -> Unit = {},
)
