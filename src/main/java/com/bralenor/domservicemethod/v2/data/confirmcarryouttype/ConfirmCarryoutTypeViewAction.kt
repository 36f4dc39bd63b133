/*
 * Bundles six callbacks into one data class, so a caller passes them as a single value and invokes
 * each field directly.
 */
package com.bralenor.domservicemethod.v2.data.confirmcarryouttype

data class ConfirmCarryoutTypeViewAction(

    val onCompleteServiceMethod: (Boolean, Boolean) -> Unit,
    val showUnknownError: (Boolean) -> Unit,
    val onShowStoreInfoClick: (StoreNavData) -> Unit,
    val updateTopBarData: (CarryoutStoreNavData) -> Unit,
    val onErrorUpdatingContent: (Boolean) -> Unit,
    val blockIteration: (String) -> Unit,
)
