/*
 * Bundles the callbacks for carryout store search: navigating on with the form data, updating the
 * top bar, and showing toasts.
 */
package com.bralenor.domservicemethod.data.searchcarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.toast.ToastData

/**
 * Only the navigation callback is required; the top bar and toast callbacks default to empty
 * lambdas, so leaving them out makes those calls do nothing.
 */
@ExcludeFromJacocoGeneratedReport
data class SearchCarryoutStoreAction(
    val navigateToChooseCarryoutStore: (SearchCarryoutStoreFormData) -> Unit,
    val updateTopBarData: (FullScreenDataState) -> Unit = {},
    val showToast: (ToastData) -> Unit = {},
)
