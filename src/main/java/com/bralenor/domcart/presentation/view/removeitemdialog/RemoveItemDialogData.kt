/*
 * Texts for the remove-item dialog: title and first action are required, while the second and
 * third actions default to null.
 */
package com.bralenor.domcart.presentation.view.removeitemdialog

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class RemoveItemDialogData(
    val title: String,
    val firstActionText: String,
    val secondActionText: String? = null,
    val thirdActionText: String? = null
)
