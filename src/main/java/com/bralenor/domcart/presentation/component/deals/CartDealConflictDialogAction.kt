package com.bralenor.domcart.presentation.component.deals

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * onContinue and onCancel both receive a String argument from the dialog.
 */
@ExcludeFromJacocoGeneratedReport
/**
 * Action contract for [CartDealConflictDialog].
 *
 * [onContinue] – continue callback of the dialog.
 * [onCancel]   – cancel callback of the dialog.
 */
data class CartDealConflictDialogAction(
    val onContinue: (String) -> Unit,
    val onCancel: (String) -> Unit,
)
