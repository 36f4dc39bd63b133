/*
 * Groups navigation callbacks, each an empty lambda by default; only onCartButtonClicked takes an
 * argument, a String.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation.data

data class TopNavigationActionState(
    val onCartButtonClicked: (String) -> Unit = {},
    val onAddressBarClick: () -> Unit = {},
    val onPillClicked: () -> Unit = {},
    val onBackClicked: () -> Unit = {},
)
