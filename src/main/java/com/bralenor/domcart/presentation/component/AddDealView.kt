/*
 * Renders the promo-code area of a deal as one of two layouts: a question with a tappable "add
 * deal" link, or a text input with a submit button. AddDealView chooses the layout from
 * state.shouldShowPromoCode, which this code only reads, so revealing the input after
 * addDealLinkClicked fires is up to the caller. Typed text leaves through onInputChanged and is
 * shown only once it comes back as state.promoCode. The isLoading flag switches the button from
 * its label to a spinner. The index argument is appended to every test tag so that several
 * instances can be told apart in UI tests.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.isTalkBackEnabled
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.extensions.requestFocusDelayed
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.underlined
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Stateless entry point that holds no state of its own and reports every user action through the
 * callbacks. For example, index 2 yields test tags such as "PromoCodeTag2" and "AddDealLinktag2".
 */
@Suppress("LongMethod")
@Composable
fun AddDealView(
    state: DealUIState,
    isLoading: Boolean,
    onInputChanged: (String) -> Unit,
    addDealLinkClicked: () -> Unit,
    index: Int = 0,
    onSubmit: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = DomSize.large)
            .padding(top = DomSize.regular),
        horizontalAlignment = Alignment.Start,

    ) {
        // This flag is the only branch point, so switching between the link and the input depends
        // on the caller recomposing with a new state.
        if (state.shouldShowPromoCode) {
            CreatePromoCodeView(
                state,
                isLoading = isLoading,
                onInputChanged = onInputChanged,
                onSubmit = onSubmit,
                index = index,
            )
        } else {
            CreateAddDealLink(index = index, onClick = { addDealLinkClicked() })
        }
    }
}

@Composable
private fun CreateAddDealLink(index: Int = 0, onClick: () -> Unit) {
    val addDealText = cmsString(DOMCMSEnumKeys.ADD_DEAL)
    // Merging descendants makes the question and the link read as one button to accessibility
    // services. The custom click action is labelled with the link text and returns true to report
    // that the action was handled.
    val semantics =
        Modifier.semantics(mergeDescendants = true) {
            role = Role.Button
            isTraversalGroup = true
            onClick(label = addDealText, action = {
                onClick()
                true
            })
        }
    // The merged semantics sit on the whole row, but only the link Text has a touch clickable. A
    // sighted tap on the question text does nothing, while activating the merged node through
    // accessibility calls onClick.
    Row(
        modifier = semantics,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the question the leftover width so that it wraps, while the link keeps
        // its natural width at the end of the row.
        Text(
            text = cmsString(DOMCMSEnumKeys.HAVE_A_DEAL_OR_PROMO_CODE),
            modifier = Modifier
                .weight(1f)
                .padding(end = DomSize.tiny)
                .testTag(ADD_DEAL_QUESTION_TAG + index),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1,
        )
        Text(
            text = addDealText,
            modifier = Modifier
                .clickable(onClick = onClick)
                .testTag(ADD_DEAL_LINK_TAG + index),
            color = DomColor.blue,
            style = DomTextStyle.bodyBody1Bold.underlined(),
        )
    }
}

/**
 * Lays out the promo-code input and the submit button side by side.
 */
@Suppress("LongMethod")
@Composable
private fun CreatePromoCodeView(
    state: DealUIState,
    isLoading: Boolean,
    onInputChanged: (String) -> Unit,
    index: Int = 0,
    onSubmit: () -> Unit,
) {
    // Remembered so the same FocusRequester survives recomposition and stays attached to the
    // input's modifier.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }
    // Read during composition. The positioning callback below captures this value, so a change in
    // TalkBack state is seen only after recomposition.
    val isTalkBackEnabled = isTalkBackEnabled()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onGloballyPositioned runs whenever the input's global position may have changed, not
        // only on the first layout. With TalkBack on, focus is therefore requested again each time
        // the input moves.
        val modifier =
            Modifier
                .testTag(PROMO_CODE_TAG + index)
                .focusRequester(focusRequester.value)
                .onGloballyPositioned {
                    // Move accessibility focus to the input once it is laid out
                    if (isTalkBackEnabled) {
                        focusRequester.value.requestFocusDelayed()
                    }
                }

        // The displayed text always comes from state, so input appears only after the caller feeds
        // onInputChanged back into promoCode. Input is capitalised, limited to a single line and
        // capped at 25 characters. Focus changes are ignored.
        GenericInput(
            data = GenericInputState(
                text = state.promoCode,
                errorInfo = state.errorInfo,
                keyboardCapitalization = KeyboardCapitalization.Characters,
                imeAction = ImeAction.Next,
                maxCharacters = 25,
                maxLine = 1,
                hint = cmsString(DOMCMSEnumKeys.PROMO_CODE),
                fraction = 0.7f,
                fieldRequiredState = FieldRequiredState.NOT_REQUIRED,
            ),
            action = GenericInputActionState(
                onInputChanged = { onInputChanged(it) },
                onFocusChanged = {},
            ),
            modifier = modifier,
        )

        Spacer(modifier = Modifier.width(DomSize.xSmall))

        // onSubmit is wired whatever the value of isLoading. Loading changes only the title and
        // the progress bar state passed in here.
        RoundedButton(
            states = RoundedButtonStates(
                title = getSubmitButtonTitle(isLoading),
                style = DomTextStyle.labelLabel2,
                containerColor = DomColor.blue,
                borderColor = DomColor.blue,
                contentColor = DomColor.regularPrimaryBackground,
                borderSize = 2.dp,
                height = DomSize.xxLarge,
                circularProgressBarIsActive = getCircularProgressBarState(isLoading),
            ),
            state = RoundedButtonActionState(
                onClick = { onSubmit() },
            ),
            modifier = Modifier
                .padding(top = DomSize.xSmall)
                .testTag(PROMO_CODE_SUBMIT_BUTTON_TAG + index),
        )
    }
}

/**
 * While loading the title is empty and getCircularProgressBarState returns a progress bar.
 * Otherwise the CMS submit text is shown and the state is null.
 */
@Composable
private fun getSubmitButtonTitle(isLoading: Boolean): String {
    return if (isLoading) "" else cmsString(key = DOMCMSEnumKeys.SUBMIT)
}

/**
 * Returns null when not loading, so the button receives a progress bar only while isLoading is
 * true: a 32dp spinner with a 2dp stroke.
 */
@Composable
private fun getCircularProgressBarState(
    isLoading: Boolean
) = if (isLoading) {
    CircularProgressBarState(
        progressColor = DomColor.warmGray,
        stroke = CIRCULAR_PROGRESS_STROKE,
        size = Modifier.size(CIRCULAR_PROGRESS_SIZE),
    )
} else {
    null
}

/**
 * These tags are public so that tests can build the same tag + index strings.
 */
const val ADD_DEAL_QUESTION_TAG = "AddDealQuestionTag"
const val ADD_DEAL_LINK_TAG = "AddDealLinktag"
const val PROMO_CODE_TAG = "PromoCodeTag"
const val PROMO_CODE_SUBMIT_BUTTON_TAG = "PromoCodeSubmitButtonTag"
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp

/**
 * The previews write into the global DOMCMSStrings store before composing, so the link and
 * question texts resolve. Each sets the same keys with a different language.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AddDealViewEnPreview() {
    DOMCMSStrings.set(DOMCMSEnumKeys.ADD_DEAL, "Add Deal")
    DOMCMSStrings.set(DOMCMSEnumKeys.HAVE_A_DEAL_OR_PROMO_CODE, "Have a deal or promotion code?")

    val state = DealUIState()
    AddDealView(state = state, isLoading = false, {}, {}, onSubmit = {})
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AddDealViewFrPreview() {
    DOMCMSStrings.set(DOMCMSEnumKeys.ADD_DEAL, "Commander")
    DOMCMSStrings.set(DOMCMSEnumKeys.HAVE_A_DEAL_OR_PROMO_CODE, "Vous avez une offre ou un code promotionnel ?")

    val state = DealUIState()
    AddDealView(state = state, isLoading = false, {}, {}, onSubmit = {})
}

/**
 * Shows the input branch with a prefilled code. No strings are seeded here, so the hint and submit
 * text resolve from whatever DOMCMSStrings already holds.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AddDealViewPreviewInput() {

    val state = DealUIState(
        promoCode = "LTY020",
        shouldShowPromoCode = true,
    )
    AddDealView(state = state, isLoading = false, {}, {}, onSubmit = {})
}

/**
 * Same input as above, but isLoading is true, so the button shows the spinner in place of its
 * title.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AddDealViewPreviewLoading() {

    val state = DealUIState(
        promoCode = "LTY020",
        shouldShowPromoCode = true,
    )
    AddDealView(state = state, isLoading = true, {}, {}, onSubmit = {})
}
