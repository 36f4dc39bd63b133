package com.bralenor.domdeals.presentation.components.replaceDealDialog

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Actions for the Replace Deal Dialog
 * @property onContinue Action to perform when the user confirms
 * @property onDismiss Action to perform when the user dismisses the dialog
 *
 */
@ExcludeFromJacocoGeneratedReport
data class DealReplaceDialogAction(
    val onContinue: () -> Unit,
    val onDismiss: () -> Unit
)
