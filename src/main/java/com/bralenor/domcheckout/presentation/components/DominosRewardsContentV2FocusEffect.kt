/*
 * Waits one second inside a coroutine, then asks the join-rewards focus requester for focus only
 * when the selected option still reads 0.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import com.bralenor.dompiecraftdsm.extensions.requestFocusDelayed
import kotlinx.coroutines.delay

private suspend fun focusJoinRewardsV2AfterDelay(
    selectedOptionId: MutableIntState,
    joinRewardsFocusRequester: FocusRequester
) {
    // Because the check comes after the delay, a selection change made while waiting decides
    // whether focus moves.
    delay(timeMillis = 1000L)
    // Option 0 is the "join rewards" choice
    if (selectedOptionId.intValue == 0) {
        joinRewardsFocusRequester.requestFocusDelayed(delay = 0L)
    }
}
