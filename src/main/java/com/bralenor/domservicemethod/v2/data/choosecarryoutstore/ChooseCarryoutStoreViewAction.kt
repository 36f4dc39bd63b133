/*
 * Callbacks the store screen invokes; updateTopBarData takes an untyped, nullable argument.
 */
package com.bralenor.domservicemethod.v2.data.choosecarryoutstore

data class ChooseCarryoutStoreViewAction(
    val onStoreSelected: (StoreUiModel) -> Unit,
    val onBackPressed: () -> Unit,
    val updateTopBarData: (Any?) -> Unit,
)
