/*
 * After a six-second wait, checks whether the minimum-amount alert is still shown and, if so,
 * passes a focus request for the alert's focus requester to scanForItem with the "minimumAmount"
 * key.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.bralenor.domcart.presentation.state.utils.scanForItem
import com.bralenor.dompiecraftdsm.extensions.requestFocusDelayed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.runCartAlertFocus(
    lazyColumnState: LazyListState,
    showCartAlertMinimumAmount: State<Boolean>,
    alertMinimumAmountFocusRequester: MutableState<FocusRequester>,
) {
    // The flag is read only after these 6000 ms, so its value at the end of the wait decides
    // whether focus is attempted.
    delay(6000)
    if (showCartAlertMinimumAmount.value) {
        lazyColumnState.scanForItem("minimumAmount") {
            requestCartAlertFocus(this, alertMinimumAmountFocusRequester)
        }
    }
}

private fun requestCartAlertFocus(
    coroutineScope: CoroutineScope,
    alertMinimumAmountFocusRequester: MutableState<FocusRequester>,
) {
    // Any exception from the focus request is caught and dropped, so it never reaches the caller.
    runCatching {
        alertMinimumAmountFocusRequester.value.requestFocusDelayed()
    }
}
