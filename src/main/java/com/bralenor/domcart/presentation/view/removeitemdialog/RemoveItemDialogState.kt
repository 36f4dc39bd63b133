/*
 * Holds the three button callbacks that RemoveItemDialog hands to MultiOptionDialog, in
 * first-to-third order.
 */
package com.bralenor.domcart.presentation.view.removeitemdialog

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class RemoveItemDialogState(
    val firstButtonAction: () -> Unit,
    val secondButtonAction: () -> Unit,
    val thirdButtonAction: () -> Unit,
)
