/*
 * Bundles the callbacks a deal details screen raises to its host: deal added, loyalty navigation,
 * back, disposal with a cart message and optional toast flag, and two upsell adds.
 */
package com.bralenor.domdeals.presentation.viewAction

import com.bralenor.dompiecraftdsm.components.toast.ToastData

data class DealDetailsAction (
    val onDealAdded: (toastData: ToastData?) -> Unit,
    val onNavigateToLoyalty: (windowName : String) -> Unit,
    val onBack: () -> Unit,
    val onDispose: (cartMessage: String, shouldShowToast: Boolean?) -> Unit,
    val onUpsellQuickAddClicked: (productCode: String, slotDealCode: String) -> Unit,
    val onAddPendingDealUpsell: (productCode: String, slotDealCode: String, message: String) -> Unit
)
