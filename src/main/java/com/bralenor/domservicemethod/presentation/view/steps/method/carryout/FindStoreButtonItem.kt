/*
 * Draws the full-width find-store button at the bottom of the carryout list. One isFindingStore
 * result from the current SMState sets both the button title and its circular progress state, so
 * the label and the progress indicator change together. The click handler is kept in the slot
 * table and passes the three shared form holders and the event handler to findStore.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMState

internal class FindStoreButtonItem(
    val addressLocation: SMState,
    val onSMEvent: (SMEvent) -> Unit,
    val zipCodeInput: MutableState<String?>,
    val cityInput: MutableState<String?>,
    val campusRegionInput: MutableState<String?>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // nothing changed for this item, keep the previous composition
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Computed once per pass, so the title and the progress state built from it cannot
        // disagree.
        val isFindingStore = isFindingStore(addressLocation)
        val modifier = Modifier
            .testTag("carryoutRoundedButton")
            .fillMaxWidth()
            .padding(
                top = DomSize.regular,
                bottom = DomSize.regular,
            )
        val states = RoundedButtonStates(
            text = getRoundedButtonTitle(isFindingStore),
            textColor = DomColor.white,
            backgroundFilledEnabledColor = DomColor.red,
            textStyle = DomTextStyle.labelLabel2,
            circularProgressBar = getCircularProgressBarState(isFindingStore)
        )
        // the click action is remembered until the event handler changes
        composer.startReplaceGroup(-1224400529)
        // Only onSMEvent is compared. findStore receives the form holders themselves and runs on
        // click, so anything it reads from them comes from the form at the moment of the click,
        // not at composition time.
        val invalid = composer.changed(onSMEvent)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = {
                findStore(zipCodeInput, cityInput, campusRegionInput, onSMEvent)
            }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        RoundedButton(
            states,
            RoundedButtonActionState(onClick as () -> Unit),
            modifier
        )
    }
}
