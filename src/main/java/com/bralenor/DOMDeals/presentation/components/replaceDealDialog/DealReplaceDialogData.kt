/*
 * Holds the texts shown by DealReplaceDialog: the title, the message and both button labels.
 */
package com.bralenor.domdeals.presentation.components.replaceDealDialog

data class DealReplaceDialogData(
    val title: String,
    val message: String,
    val primaryAction: String,
    val secondaryAction: String,
)
