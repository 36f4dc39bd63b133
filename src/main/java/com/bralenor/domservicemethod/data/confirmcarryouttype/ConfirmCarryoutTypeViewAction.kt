package com.bralenor.domservicemethod.data.confirmcarryouttype

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.domservicemethod.data.models.StoreUiModel

/**
 * Contract class that maps the functionality requirements to handle user interactions on this UI.
 *
 * @param updateTopBarData Callback which will trigger if top bar updates its data.
 */

data class ConfirmCarryoutTypeViewAction(
    val onCompleteServiceMethod: (
        isMissingProducts: Boolean,
        isMissingDeals: Boolean,
    ) -> Unit,
    val onShowStoreInfoClick: (store: StoreUiModel?) -> Unit,
    // Defaults to a callback that ignores the top bar data
    val updateTopBarData: (FullScreenDataState) -> Unit = { },
    val onErrorUpdatingContent: () -> Unit,
    val blockIteration: (Boolean) -> Unit,
)
