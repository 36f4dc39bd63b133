package com.bralenor.domdeals.presentation.viewAction

import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.dompiecraftdsm.components.toast.ToastData

// Consolidated action object - only for callbacks (navigation/events to parent)
data class DealsAction(
    val onDealAdded: (ToastData?) -> Unit,
    val onOpenCartRequested: () -> Unit,
    val blockIterationAddingDeal: (Boolean) -> Unit,
    val onBack: () -> Unit,
    val navigateToDealDetails: (String?, DealDetails?) -> Unit,
    val navigateToLoyalty: (String?) -> Unit,
    val navigateToMenu: () -> Unit
)
