/*
 * Content for an animated-visibility block that draws the Find a Store button as red with white
 * text, its label from a string resource. A white progress indicator is added only while
 * enableLoading is true. A click passes the three shared inputs to validateFields. If
 * validateFields calls back, the button sets the loading flag and dispatches OnFormValidated with
 * the zip, city and state it received.
 */
package com.bralenor.domservicemethod.v2.view.searchcarryoutstore

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.a2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreEvent
import com.bralenor.domservicemethod.v2.viewmodel.SearchCarryoutStoreViewModel

internal class FindAStoreButtonContent(
    private val enableLoading: MutableState<Boolean>,
    private val viewModel: SearchCarryoutStoreViewModel,
    private val zipCodeInput: MutableState<String>,
    private val cityInput: MutableState<String>,
    private val campusRegionInput: MutableState<String>
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The test tag lets UI tests find the button.
        val modifier = a2.u(Modifier, null, 3).testTag("findAStoreButtonTestTag")
        val buttonLabel = stringResource(R.string.find_a_store_cta_label)
        val textColor = DomColor.white
        val backgroundColor = DomColor.red
        val textStyle = DomTextStyle.labelLabel2
        // The value is read during composition, so flipping enableLoading recomposes the button
        // with or without the indicator.
        val loadingState = if (enableLoading.value) {
            CircularProgressBarState(color = DomColor.white)
        } else {
            null
        }
        val findAStoreButtonState = RoundedButtonStates(
            text = buttonLabel,
            backgroundColor = backgroundColor,
            textColor = textColor,
            textStyle = textStyle,
            loadingState = loadingState,
        )
        // The keys are the state object and the view model, not the flag's value, so setting
        // loading does not rebuild the lambda. The input states are not keys, so the lambda keeps
        // the ones captured first.
        val findAStoreFieldsToInvoke = remember(enableLoading, viewModel) {
            {
                validateFields(zipCodeInput, cityInput, campusRegionInput) { zipCode, city, state ->
                    enableLoading.value = true
                    // The flag is set before the dispatch, and this class only ever sets it to
                    // true. Clearing it is left to whoever owns the state.
                    viewModel.dispatch(SearchCarryoutStoreEvent.OnFormValidated(zipCode, city, state))
                }
            }
        }
        RoundedButton(
            findAStoreButtonState,
            RoundedButtonActionState(findAStoreFieldsToInvoke),
            modifier,
        )
    }
}
