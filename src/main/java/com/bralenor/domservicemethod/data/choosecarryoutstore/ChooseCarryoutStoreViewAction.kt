/*
 * Bundles the callbacks a carryout store chooser screen calls back into its host.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domservicemethod.data.models.StoreUiModel
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState

/**
 * Only updateTopBarData has a default, a no-op lambda, so callers may leave it out.
 */
data class ChooseCarryoutStoreViewAction(
    val onStoreSelected: (StoreUiModel) -> Unit,
    val onBackPressed: () -> Unit,
    val updateTopBarData : (FullScreenDataState) -> Unit = {},
    val redirectToDeliveryAddressForm : () -> Unit
)
