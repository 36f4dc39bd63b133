package com.bralenor.domdeals.presentation.viewAction

// Consolidated action object - only for callbacks (navigation/events to parent)
data class DealsAction(
    val onDealAdded: (String) -> Unit,
    val onOpenCartRequested: () -> Unit,
    val blockIterationAddingDeal: (Boolean) -> Unit,
    val onBack: () -> Unit,
    val navigateToDealDetails: (String, String) -> Unit,
    val navigateToLoyalty: (String) -> Unit,
    val navigateToMenu: () -> Unit
)
