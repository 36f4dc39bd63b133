/*
 * Groups two required no-argument callbacks, one for the action click and one for dismissal.
 */
package com.bralenor.domdeals.presentation.components.dealUnavailableBottomSheet

data class DealUnavailableBottomSheetAction(
    val onClick: () -> Unit,
    val onDismiss: () -> Unit
)
