/*
 * The cart's deal-conflict UI is either loading or a dialog that carries a title, a message, two
 * action labels and the deal code.
 */
package com.bralenor.domcart.presentation.viewModel

sealed class CartDealConflictUIState {
    data object ShowLoading : CartDealConflictUIState()
    data class ShowDealConflictDialog(
        val title: String,
        val message: String,
        val primaryAction: String,
        val secondaryAction: String,
        val dealCode: String
    ) : CartDealConflictUIState()
}
