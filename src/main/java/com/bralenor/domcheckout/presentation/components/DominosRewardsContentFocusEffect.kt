/*
 * Suspends for one second, then moves focus to the join-rewards control, but only if option 0 is
 * selected at that moment.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import com.bralenor.dompiecraftdsm.extensions.requestFocusDelayed
import kotlinx.coroutines.delay

private suspend fun focusJoinRewardsAfterDelay(
    selectedOptionId: MutableIntState,
    joinRewardsFocusRequester: FocusRequester
) {
    // The selection is read only after this wait, so switching away from option 0 during the
    // second skips the focus request.
    delay(timeMillis = 1000L)
    // Option 0 is the "join rewards" choice
    if (selectedOptionId.intValue == 0) {
        joinRewardsFocusRequester.requestFocusDelayed(delay = 0L)
    }
}
