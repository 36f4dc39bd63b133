/*
 * Bundles the dialog's texts with its RemoveItemDialogState into one value.
 */
package com.bralenor.domcart.presentation.view.removeitemdialog

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class RemoveItemDialogCartUIState(
    val data: RemoveItemDialogData,
    val state: RemoveItemDialogState
)
