package com.bralenor.domdeals.presentation.viewData

import com.bralenor.dompiecraftdsm.components.toast.ToastData

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 *  Callbacks for the external deal details screen.
 */
@ExcludeFromJacocoGeneratedReport
data class ExternalDealDetailsAction(
    val onDealAdded: (ToastData?) -> Unit,
    val onBack: () -> Unit,
    val onDispose: (cartMessage: String, shouldShowToast: Boolean?) -> Unit,
)
