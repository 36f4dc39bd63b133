/*
 * Renders a tracking search form where the user enters a phone number and an optional extension
 * and then asks for an order search. It also shows a terms-of-use bottom sheet and an error toast.
 * Every value shown comes from TrackSearchOrderState. Each keystroke builds a copied
 * ContactInfoFormState and hands it, with the field's validation type, to onStateChanged. Losing
 * focus calls onFocusLost, and the button calls searchOrder. The caller must feed the updated
 * state back, or the inputs will not change, and it must clear the searching, sheet and toast
 * flags itself.
 */
package com.bralenor.domsettings.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.DOMCommons.R as DOMCommonsR
import com.bralenor.domcommons.presentation.tracker.PaymentMessage
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkText
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkTextState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.components.tracker.DispatchType
import com.bralenor.dompiecraftdsm.components.tracker.TrackerPill
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.domsettings.R
import com.bralenor.domsettings.presentation.state.ContactInfoFormState
import com.bralenor.domsettings.presentation.state.utils.ContactInfoValidationType
import com.bralenor.domsettings.presentation.view.TermsOfUseBottomSheetComponent

/**
 * Passed as maxChar to the extension input only; the phone number input sets no maxChar and relies
 * on its mask.
 */
private const val MAX_PHONE_EXTENSION_CHAR = 5

/**
 * These tags are public so tests can find the nodes by tag, and renaming a value breaks any lookup
 * that uses the old string.
 */
const val TRACK_SEARCH_ENTER_PHONE_NUMBER_TAG = "TrackSearchEnterPhoneNumber"
const val TRACK_SEARCH_ORDER_PHONE_NUMBER_TAG = "TrackerSearchOrderPhoneNumber"
const val TRACK_SEARCH_ORDER_PHONE_EXTENSION_TAG = "TrackerSearchOrderPhoneExtension"
const val TRACK_SEARCH_ORDER_TAG = "TrackerSearchOrderScreen"
const val TRACK_SEARCH_TERMS_OF_USE_TEXT_TAG = "TrackSearchTermsOfUseText"

/**
 * The stroke and size describe the spinner that createCircularProgressBarState builds for the
 * button while a search runs.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp
/**
 * A fixed height, so the button keeps its size when the spinner replaces its content during a
 * search.
 */
private val ROUNDED_BUTTON_HEIGHT = 41.dp

/**
 * Emits three siblings: the form, the terms-of-use sheet and the error toast. The sheet and the
 * toast depend only on state flags, so hiding them happens when the caller reacts to
 * closeTermsOfUse or dismissTermsOfUseErrorToast.
 */
@Composable
fun TrackSearchOrderComponent(
    state: TrackSearchOrderState,
    action: TrackSearchOrderActions
) {
    TrackSearchOrderContent(
        state = state,
        action = action
    )
    AnimatedVisibility(
        visible = state.showTermsOfUse,
        modifier = Modifier.testTag("TrackerErrorToastTag")
    ) {
        TermsOfUseBottomSheetComponent(
            termsOfUse = state.termsOfUse.orEmpty(),
            onClose = { action.closeTermsOfUse() }
        )
    }
    // The toast shows while showTermsOfUseErrorToast is true, and its close callback reports
    // dismissal so the caller can reset that flag.
    ErrorToast(
        text = stringResource(R.string.dom_tracker_we_are_sorry_an_error_has_occurred),
        showToast = state.showTermsOfUseErrorToast,
        autoDismissable = true,
        closeToast = { action.dismissTermsOfUseErrorToast() }
    )
}

/**
 * Lays out the whole form inside one scrollable column, with the inputs, search button and terms
 * link inside a TrackerPill and PaymentMessage below it.
 */
@Composable
fun TrackSearchOrderContent(
    state: TrackSearchOrderState,
    action: TrackSearchOrderActions
) {
    // The focus manager and keyboard controller are read once here and captured by the IME actions
    // and the button click below.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val contactInfoFormState = state.contactInfoFormState
    Column(
        modifier = Modifier
            .background(color = DomColor.BackgroundPrimary)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(DomSize.Medium)
            .testTag(TRACK_SEARCH_ORDER_TAG)
    ) {
        TrackerPill(DispatchType.safeValueOf(null), null, null) {
            Column(
                modifier = Modifier
                    .padding(
                        start = DomSize.Regular,
                        top = DomSize.Regular,
                        end = DomSize.Regular
                    )
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                val trackOrderMessage = stringResource(R.string.dom_track_order_message)
                Text(
                    text = trackOrderMessage,
                    modifier = Modifier
                        .semantics(
                            mergeDescendants = false,
                            properties = {
                                applyEnterPhoneSemantics(trackOrderMessage)
                            }
                        )
                        .testTag(TRACK_SEARCH_ENTER_PHONE_NUMBER_TAG),
                    style = DomTextStyle.BodyBody1Bold
                )
                Spacer(modifier = Modifier.padding(top = DomSize.Regular))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    Box(
                        modifier = Modifier
                            .wrapContentHeight()
                            .weight(1f)
                    ) {
                        // A missing PHONE_NUMBER entry in errorInfo gives null, which leaves the
                        // input without an error.
                        val contactErrorState = contactInfoFormState.errorInfo[ContactInfoValidationType.PHONE_NUMBER]
                        GenericInput(
                            stateGenericInput = GenericInputState(
                                inputTextState = contactInfoFormState.phoneNumber,
                                error = contactErrorState,
                                inputColor = DomColor.White,
                                keyboardType = KeyboardType.NumberPassword,
                                imeAction = ImeAction.Next,
                                label = stringResource(id = DOMCommonsR.string.dom_phone_number),
                                mask = GenericInputMask.PHONE_NUMBER,
                                keyboardActions = KeyboardActions(
                                    onNext = {
                                        focusManager.moveFocus(FocusDirection.Next)
                                    }
                                )
                            ),
                            stateAction = GenericInputActionState(
                                onValueChange = { newValue ->
                                    updatePhoneNumber(action, contactInfoFormState, newValue)
                                },
                                onFocusChanged = { hasFocus ->
                                    if (!hasFocus) {
                                        action.onFocusLost(ContactInfoValidationType.PHONE_NUMBER)
                                    }
                                }
                            ),
                            modifier = Modifier
                                .testTag(TRACK_SEARCH_ORDER_PHONE_NUMBER_TAG)
                        )
                    }
                    Spacer(modifier = Modifier.padding(start = DomSize.Regular))
                    // The extension field width comes from a dimension resource in pixels, converted to dp
                    val width: Dp = with(LocalContext.current) {
                        // getDimension returns pixels, so dividing by the density gives dp; for
                        // example, 240 px at density 3.0 becomes a width of 80 dp.
                        val contextDimension = resources.getDimension(R.dimen.track_order_phone_extension_width)
                        LocalDensity.current.run {
                            contextDimension / density
                        }.dp
                    }
                    GenericInput(
                        stateGenericInput = GenericInputState(
                            inputTextState = contactInfoFormState.phoneExtension,
                            inputColor = DomColor.White,
                            keyboardType = KeyboardType.NumberPassword,
                            imeAction = ImeAction.Done,
                            maxChar = MAX_PHONE_EXTENSION_CHAR,
                            label = stringResource(R.string.dom_phone_extension),
                            mask = GenericInputMask.PHONE_EXTENSION,
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    keyboardController?.hide()
                                }
                            )
                        ),
                        stateAction = GenericInputActionState(
                            onValueChange = { newValue ->
                                updatePhoneExtension(action, contactInfoFormState, newValue)
                            },
                            onFocusChanged = { hasFocus ->
                                if (!hasFocus) {
                                    action.onFocusLost(ContactInfoValidationType.PHONE_EXTENSION)
                                }
                            }
                        ),
                        modifier = Modifier
                            .width(width = width)
                            .testTag(TRACK_SEARCH_ORDER_PHONE_EXTENSION_TAG)
                    )
                }
                // showEmptyResultToast displays plain inline text inside the form rather than a
                // toast component.
                AnimatedVisibility(visible = state.showEmptyResultToast) {
                    Text(text = stringResource(R.string.dom_track_order_toast_message))
                }
                // The button is disabled and given a spinner while isSearching is true, so
                // repeated taps cannot start overlapping searches.
                RoundedButton(
                    stateButton = RoundedButtonStates(
                        text = stringResource(R.string.dom_track_order),
                        isEnabled = !state.isSearching,
                        backgroundColor = DomColor.Red,
                        textColor = DomColor.White,
                        textStyle = DomTextStyle.LabelLabel2,
                        height = ROUNDED_BUTTON_HEIGHT,
                        widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                        loadingStates = createButtonLoadingIfNeeds(state.isSearching)
                    ),
                    actionState = RoundedButtonActionState(
                        onClick = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            action.searchOrder()
                        }
                    ),
                    modifier = Modifier.padding(
                        top = DomSize.Small,
                        bottom = DomSize.Regular
                    )
                )

                // The click callback is passed straight through, so opening the sheet depends on
                // the caller setting showTermsOfUse.
                CreateTermsOfUseText(action.onTermsOfUseClick)
            }
        }
        PaymentMessage()
    }
}

/**
 * Builds a three-part sentence where only the middle part, the terms-of-use title, is clickable.
 * The outer parts have no onClick. The middle part uses the title string as both tag and
 * annotation, so the title text also identifies the link.
 */
@Composable
private fun CreateTermsOfUseText(onTermsOfUseClick: () -> Unit) {
    val termsOfUseText = stringResource(R.string.dom_tracker_terms_of_use_screen_title)
    LinkText(
        modifier = Modifier
            .semantics {
                // Marking the link text as a traversal group keeps its three pieces read together
                // by accessibility services.
                isTraversalGroup = true
            }
            .testTag(TRACK_SEARCH_TERMS_OF_USE_TEXT_TAG)
            .fillMaxWidth(1f),
        links = listOf(
            LinkTextState(
                initialValue = stringResource(id = R.string.dom_tracker_terms_of_use_enrolling1),
                linkColor = DomColor.MediumCool,
                linkTextStyle = DomTextStyle.LabelLabel5
            ),
            LinkTextState(
                initialValue = termsOfUseText,
                linkColor = DomColor.Blue,
                linkTextStyle = DomTextStyle.LabelLabel5.copy(fontWeight = FontWeight.Bold),
                tag = termsOfUseText,
                annotation = termsOfUseText,
                onClick = { onTermsOfUseClick() }
            ),
            LinkTextState(
                initialValue = stringResource(id = R.string.dom_tracker_terms_of_use_enrolling2),
                linkColor = DomColor.MediumCool,
                linkTextStyle = DomTextStyle.LabelLabel5
            )
        )
    )
}

/**
 * While a search runs, this returns a white spinner for the button; otherwise it returns null,
 * which leaves the button with no loading state.
 */
private fun createButtonLoadingIfNeeds(isSearching: Boolean): CircularProgressBarState? {
    return if (isSearching) {
        createCircularProgressBarState()
    } else {
        null
    }
}

/**
 * A new state object is built on each call, with the spinner size applied through its modifier.
 */
private fun createCircularProgressBarState(): CircularProgressBarState {
    return CircularProgressBarState(
        color = DomColor.White,
        strokeWidth = CIRCULAR_PROGRESS_STROKE,
        modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE)
    )
}

/**
 * Renders the component with an empty ContactInfoFormState and no-op actions, so the inputs show
 * no values and no events have any effect.
 */
@Composable
private fun TrackSearchOrderComponentPreview() {
    val state = TrackSearchOrderState(contactInfoFormState = ContactInfoFormState())
    TrackSearchOrderComponent(
        state = state,
        action = TrackSearchOrderActions(
            onStateChanged = { _, _ -> /* no op */ },
            onFocusLost = {},
            onTermsOfUseClick = {},
            closeTermsOfUse = {},
            dismissTermsOfUseErrorToast = {},
            searchOrder = {}
        )
    )
}

/**
 * Copies the form state captured at the last composition and replaces only phoneNumber, then tags
 * the change with PHONE_NUMBER so the receiver knows which field to validate.
 */
private fun updatePhoneNumber(actions: TrackSearchOrderActions, contactInfoFormState: ContactInfoFormState, newValue: String) {
    actions.onStateChanged(
        contactInfoFormState.copy(
            phoneNumber = newValue
        ),
        ContactInfoValidationType.PHONE_NUMBER
    )
}

/**
 * Works the same way as updatePhoneNumber, but replaces phoneExtension and tags the change with
 * PHONE_EXTENSION.
 */
private fun updatePhoneExtension(actions: TrackSearchOrderActions, contactInfoFormState: ContactInfoFormState, newValue: String) {
    actions.onStateChanged(
        contactInfoFormState.copy(
            phoneExtension = newValue
        ),
        ContactInfoValidationType.PHONE_EXTENSION
    )
}

/**
 * Sets the node as a traversal group and uses the given message as its content description, which
 * here is the same text the node shows.
 */
private fun SemanticsPropertyReceiver.applyEnterPhoneSemantics(semanticsMessage: String) {
    isTraversalGroup = true
    contentDescription = semanticsMessage
}
