/*
 * Groups nine callbacks so that callers pass them as one value. Only onOpenCart has a default, a
 * lambda that does nothing, so it is the only one a caller may leave out. openWebView takes two
 * Strings and a Boolean, and showToast takes a whole list of ToastData.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.dompiecraftdsm.components.toast.ToastData

data class LoyaltyViewAction(
    val openExternalDealDetails: (String) -> Unit,
    val openProduct: (FullScreenState) -> Unit,
    val onOpenCart: () -> Unit = {},
    val openMenu: () -> Unit,
    val openDeals: () -> Unit,
    val showToast: (List<ToastData>) -> Unit,
    val openMenuWithCallbackMessage: (ToastData) -> Unit,
    val openWebView: (String, String, Boolean) -> Unit,
    val openBrowser: (String) -> Unit
)
