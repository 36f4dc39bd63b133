package com.bralenor.domcart.presentation.component.deals

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * All four fields are required non-null strings and go straight into the DSM dialog.
 */
@ExcludeFromJacocoGeneratedReport
/**
 * Data contract for [CartDealConflictDialog].
 *
 * [title]           – Dialog headline.
 * [message]         – Body text describing the conflict.
 * [primaryAction]   – Label for the primary action button.
 * [secondaryAction] – Label for the secondary action button.
 */
data class CartDealConflictDialogData(
    val title: String,
    val message: String,
    val primaryAction: String,
    val secondaryAction: String,
)
