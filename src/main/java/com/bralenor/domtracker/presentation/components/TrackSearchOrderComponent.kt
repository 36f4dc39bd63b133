/*
 * Builds a screen where the user types a phone number, and optionally an extension, to find an
 * order to track. TrackSearchOrderComponent draws the form and adds a terms-of-use sheet that
 * animates in while state.showTermsOfUse is true. The form keeps no values of its own. Field text,
 * errors, the searching flag and the empty-result flag all come in through TrackSearchOrderState.
 * Every edit, focus loss, search tap and terms tap goes out through TrackSearchOrderActions, and
 * the caller must turn these into new state. Screen-reader order inside the form is set with
 * traversalIndex values on the heading, the search button and the terms text.
 */
package com.bralenor.domtracker.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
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
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkText
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkTextState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabel
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabelState
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillInactive
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.presentation.ContactInfoFormState
import com.bralenor.domtracker.presentation.action.TrackSearchOrderActions
import com.bralenor.domtracker.presentation.state.TrackSearchOrderState
import com.bralenor.domtracker.presentation.view.TermsOfUseBottomSheetComponent

/**
 * The extension input accepts at most this many characters.
 */
private const val MAX_PHONE_EXTENSION_CHAR = 5
/**
 * These public tags let UI tests find the screen root, both inputs, the terms text, the search
 * button and the heading.
 */
const val TRACK_SEARCH_ORDER_TAG = "TrackerSearchOrderScreen"
const val TRACK_SEARCH_ORDER_PHONE_EXTENSION_TAG = "TrackerSearchOrderPhoneExtension"
const val TRACK_SEARCH_ORDER_PHONE_NUMBER_TAG = "TrackerSearchOrderPhoneNumber"
const val TRACK_SEARCH_TERMS_OF_USE_TEXT_TAG = "TrackSearchTermsOfUseText"
const val TRACK_SEARCH_BUTTON_TAG = "TrackSearchButton"
const val TRACK_SEARCH_ENTER_PHONE_NUMBER_TAG = "TrackSearchEnterPhoneNumber"
/**
 * These set the stroke width and size of the search button's spinner and the button's fixed
 * height.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp
private val ROUNDED_BUTTON_HEIGHT = 41.dp

@Composable
fun TrackSearchOrderComponent(
    termsOfUseViewModel: TermsOfUseViewModel,
    state: TrackSearchOrderState,
    action: TrackSearchOrderActions
) {
    // The sheet's visibility is driven only by showTermsOfUse. The sheet receives closeTermsOfUse,
    // so closing it is reported to the caller.
    TrackSearchOrderContent(state, action)
    AnimatedVisibility(
        visible = state.showTermsOfUse,
        modifier = Modifier.testTag("TrackerErrorToastTag")
    ) {
        TermsOfUseBottomSheetComponent(termsOfUseViewModel, action.closeTermsOfUse)
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun TrackSearchOrderComponentPreview() {
    // The preview renders only the form, so no TermsOfUseViewModel is needed. The default
    // ContactInfoFormState and no-op callbacks produce a form with default values.
    TrackSearchOrderContent(
        TrackSearchOrderState(
            contactInfoFormState = ContactInfoFormState()
        ),
        TrackSearchOrderActions(
            @ExcludeFromJacocoGeneratedReport { _, _ -> },
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {}
        )
    )
}

@Composable
fun TrackSearchOrderContent(state: TrackSearchOrderState, action: TrackSearchOrderActions) {
    // Padding comes after verticalScroll in the chain, so it is applied inside the scrolling area
    // and scrolls with the content rather than framing a fixed viewport.
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(DomSize.medium)
            .testTag(TRACK_SEARCH_ORDER_TAG)
            .semantics {
                // Children order themselves with traversalIndex inside this group
                isTraversalGroup = true
            }
    ) {
        TrackerPillInactive {
            PillContent(state, action)
        }
        PaymentMessage()
    }
}

@Composable
private fun PillContent(state: TrackSearchOrderState, actions: TrackSearchOrderActions) {
    // Both are captured here so the keyboard actions and the button click can move or clear focus
    // and hide the keyboard. The keyboard controller may be null, and then the hide calls do
    // nothing.
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    val contactInfoForm = state.contactInfoFormState
    Column(
        modifier = Modifier
            .padding(start = DomSize.regular, top = DomSize.regular, end = DomSize.regular)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The string is read once and used both as the visible text and as the merged content
        // description.
        val enterPhoneNumber = cmsString(DOMCMSEnumKeys.ENTER_YOUR_PHONE_NUMBER_TO_TRACK_YOUR_ORDER)

        Text(
            text = enterPhoneNumber,
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    contentDescription = enterPhoneNumber
                    // Index 0 puts the heading first. The input fields keep the default index,
                    // which is also 0, so they follow in layout order. The button comes next at 2
                    // and the terms text last at 3.
                    traversalIndex = 0f
                    heading()
                }
                .testTag(TRACK_SEARCH_ENTER_PHONE_NUMBER_TAG),
            style = DomTextStyle.bodyBody1Bold
        )

        // A Spacer with top padding acts as a vertical gap of DomSize.regular.
        Spacer(modifier = Modifier.padding(top = DomSize.regular))

        Row (
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // weight(1f) gives the phone field all the row width left after the gap and the
            // extension field's fixed DomSize.mega10 width.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f)
            ) {
                // The field shows contactInfoForm.phoneNumber and reports each edit as a full copy
                // of the form with only phoneNumber replaced, tagged PHONE_NUMBER. The caller can
                // then validate that one field and store the result. If the caller does not store
                // it, the next recomposition passes the old number again. Error info is taken from
                // whatever the form holds under PHONE_NUMBER. The Next IME action moves focus to
                // the next focusable element.
                GenericInput(
                    data = GenericInputState(
                        text = contactInfoForm.phoneNumber,
                        errorInfo = contactInfoForm.errorInfo[ContactInfoValidationType.PHONE_NUMBER],
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Next,
                        hint = cmsString(DOMCMSEnumKeys.PHONE_NUMBER),
                        mask = contactInfoForm.phoneMask,
                        keyboardActions = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Next) }
                        ),
                        fieldRequiredState = FieldRequiredState.NOT_REQUIRED
                    ),
                    action = GenericInputActionState (
                        onInputChanged = {
                            actions.onStateChanged(
                                contactInfoForm.copy(phoneNumber = it),
                                ContactInfoValidationType.PHONE_NUMBER
                            )
                        },
                        onFocusChanged = { hasFocus ->
                            if (!hasFocus) {
                                // Only focus loss is reported, so per-field checks on blur are
                                // left to onFocusLost, and gaining focus triggers nothing.
                                actions.onFocusLost(ContactInfoValidationType.PHONE_NUMBER)
                            }
                        }
                    ),
                    modifier = Modifier
                        .testTag(TRACK_SEARCH_ORDER_PHONE_NUMBER_TAG)
                        .semantics {
                            // This marks the field as a phone number for autofill.
                            contentType = ContentType.PhoneNumber
                        }
                )
            }
            // This is the horizontal gap of DomSize.regular between the two fields.
            Spacer(modifier = Modifier.padding(start = DomSize.regular))
            // The extension field reuses the same edit and focus-loss pattern, tagged
            // PHONE_EXTENSION. It differs in that it caps input at MAX_PHONE_EXTENSION_CHAR
            // characters, uses the fixed extension mask and passes no error info. Its Done action
            // hides the keyboard instead of moving focus.
            GenericInput(
                data = GenericInputState(
                    text = contactInfoForm.phoneExtension,
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done,
                    maxCharacters = MAX_PHONE_EXTENSION_CHAR,
                    hint = cmsString(DOMCMSEnumKeys.SEARCH_FORM_EXTENSION),
                    mask = GenericInputMask.PHONE_EXTENSION,
                    keyboardActions = KeyboardActions(
                        onDone = { keyboard?.hide() }
                    ),
                    fieldRequiredState = FieldRequiredState.NOT_REQUIRED
                ),
                action = GenericInputActionState(
                    onInputChanged = {
                        actions.onStateChanged(
                            contactInfoForm.copy(phoneExtension = it),
                            ContactInfoValidationType.PHONE_EXTENSION
                        )
                    },
                    onFocusChanged = { hasFocus ->
                        if (!hasFocus) {
                            actions.onFocusLost(ContactInfoValidationType.PHONE_EXTENSION)
                        }
                    }
                ),
                modifier = Modifier
                    .width(DomSize.mega10)
                    .testTag(TRACK_SEARCH_ORDER_PHONE_EXTENSION_TAG)
            )
        }
        // The no-order-found label shows only while showEmptyResultToast is true.
        AnimatedVisibility(visible = state.showEmptyResultToast) {
            noOrderFoundLabelContent()
        }

        // While isSearching is true, the button shows the loading title, is passed enabled = false
        // and receives a spinner state. When isSearching is false, it shows the normal title and
        // the spinner state is null.
        RoundedButton(
            states = RoundedButtonStates(
                tagIdentifier = TRACK_SEARCH_BUTTON_TAG,
                title = if (!state.isSearching) {
                    cmsString(DOMCMSEnumKeys.SEARCH_FORM_TRACKER_ORDER)
                } else {
                    cmsString(DOMCMSEnumKeys.SEARCH_FORM_TRACKER_ORDER_LOADING)
                },
                enabled = !state.isSearching,
                contentColor = DomColor.red,
                style = DomTextStyle.labelLabel2,
                height = ROUNDED_BUTTON_HEIGHT,
                containerColor = DomColor.regularPrimaryBackground,
                circularProgressBarIsActive = createButtonLoadingIfNeeds(state.isSearching),
                widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH
            ),
            state = RoundedButtonActionState(
                onClick = {
                    keyboard?.hide()
                    focusManager.clearFocus()
                    actions.searchOrder()
                }
            ),
            modifier = Modifier
                .padding(top = DomSize.small, bottom = DomSize.regular)
                .semantics {
                    // Index 2 places the button after the heading and fields in screen-reader
                    // order and before the terms text at 3.
                    traversalIndex = 2f
                }
        )

        CreateTermsOfUseText(actions.onTermsOfUseClick)
    }
}

@Composable
private fun CreateTermsOfUseText(onClick: () -> Unit) {
    // The first three strings are shown in order as the sentence pieces. The fourth only labels
    // the accessibility click action.
    val termsOfUse = cmsString(DOMCMSEnumKeys.TERMS_OF_USE)
    val openTermsOfUse = cmsString(DOMCMSEnumKeys.SEARCH_FORM_SPAN_TEXT_MESSAGE)
    val thatYouAreOld = cmsString(DOMCMSEnumKeys.AND_THAT_YOU_ARE_AT_LEAST_13_YEARS_OLD)
    val openTermsOfUseDescription = cmsString(DOMCMSEnumKeys.OPEN_TERMS_OF_USE)
    // The visual link tap and the accessibility click both end in the same onClick callback.
    val linkInteractionListener = LinkInteractionListener { onClick() }

    // Only the middle piece carries a link annotation. Because a LinkInteractionListener is
    // supplied, tapping it calls onClick instead of opening the annotation's url, which here is
    // just the terms label text. The spaces around that piece keep it apart from its neighbours on
    // screen.
    LinkText(
        Modifier
            .clearAndSetSemantics {
                contentDescription = "$openTermsOfUse $termsOfUse $thatYouAreOld"
                traversalIndex = 3f
                role = Role.Button
                testTag = TRACK_SEARCH_TERMS_OF_USE_TEXT_TAG
                onClick(label = openTermsOfUseDescription) {
                    onClick()
                    // Returning true reports the click as handled.
                    true
                }
            }
            .fillMaxWidth(),
        listOf(
            LinkTextState(
                text = openTermsOfUse,
                textColor = DomColor.mediumCool,
                textStyle = DomTextStyle.labelLabel5
            ),
            LinkTextState(
                text = " $termsOfUse ",
                textColor = DomColor.blue,
                textStyle = DomTextStyle.labelLabel5.copy(
                    fontWeight = FontWeight.Normal
                ),
                linkAnnotation = LinkAnnotation.Url(
                    url = termsOfUse,
                    linkInteractionListener = linkInteractionListener
                )
            ),
            LinkTextState(
                text = thatYouAreOld,
                textColor = DomColor.mediumCool,
                textStyle = DomTextStyle.labelLabel5
            )
        )
    )
}

/**
 * The spinner state is returned only while searching. Otherwise the result is null, leaving the
 * button with no progress bar state.
 */
private fun createButtonLoadingIfNeeds(isSearching: Boolean): CircularProgressBarState? {
    return if (isSearching) {
        createCircularProgressBarState()
    } else {
        null
    }
}

/**
 * The spinner is 32 dp wide with a 2 dp stroke and uses the same color token as the button's
 * container.
 */
private fun createCircularProgressBarState(): CircularProgressBarState {
    return CircularProgressBarState(
        DomColor.regularPrimaryBackground,
        strokeWidth = CIRCULAR_PROGRESS_STROKE,
        modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE)
    )
}

/**
 * The function is declared on AnimatedVisibilityScope, so it can only be called inside an
 * AnimatedVisibility content block, such as the one in PillContent. The scope itself is not used
 * in the body.
 */
@Composable
fun AnimatedVisibilityScope.noOrderFoundLabelContent() {
    WarningLabel(
        modifier = Modifier.padding(top = DomSize.XSmall),
        state = WarningLabelState(
            label = cmsString(DOMCMSEnumKeys.NO_ORDER_FOUND_WITH_THAT_PHONE_NUMBER)
        )
    )
}
