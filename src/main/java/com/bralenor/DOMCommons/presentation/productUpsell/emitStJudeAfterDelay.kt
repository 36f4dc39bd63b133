/*
 * Marks a St. Jude donation as being accepted, waits 400 ms, then emits OnAddStJude with the
 * selected option's code and the data's name.
 */
package com.bralenor.domcommons.presentation.productUpsell

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun emitStJudeAfterDelay(
    isAccepting: MutableState<Boolean>,
    onWaterfallEvent: (WaterfallUpsellEvent) -> Unit,
    selectedOption: MutableState<DonationOption>,
    data: StJudeWaterfallUpsellData,
) {
    // Set before the delay so the flag reads true for the whole wait.
    isAccepting.value = true
    // If the calling coroutine is cancelled here, no event is emitted and isAccepting stays true.
    delay(timeMillis = 400L)
    onWaterfallEvent(
        WaterfallUpsellEvent.OnAddStJude(
            code = selectedOption.value.code,
            name = data.name,
        ),
    )
}
