/*
 * Renders the personal-info editing screen and keeps it in step with the view model's form state:
 * `PersonalInfoView` collects that state, hands it to the stateless `ProfileInfoForm`, and turns
 * every user action into a view model call. Each keystroke yields a copy of the state with one
 * field changed, which goes back through `onStateChanged`. A focus change on a field refreshes the
 * validation rules and asks for that one field to be validated. The update request state drives
 * three things: the caller's loading block and success callback, the save button's label and
 * enabled flag, and an error toast whose dismissal resets that request state to null.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onAutofillText
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessage
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessageOrDefault
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys.ALL_FIELDS_MARKED_WITH_ASTERISK_ARE_REQUIRED
import com.bralenor.domprofile.DOMCMSEnumKeys.CHANGE_EMAIL_DISCLAIMER
import com.bralenor.domprofile.DOMCMSEnumKeys.CONTACT_INFORMATION
import com.bralenor.domprofile.DOMCMSEnumKeys.DISCARD_CHANGES
import com.bralenor.domprofile.DOMCMSEnumKeys.EMAIL_ASTERISK
import com.bralenor.domprofile.DOMCMSEnumKeys.FIRST_NAME_ASTERISK
import com.bralenor.domprofile.DOMCMSEnumKeys.KEEP_EDITING
import com.bralenor.domprofile.DOMCMSEnumKeys.LAST_NAME_ASTERISK
import com.bralenor.domprofile.DOMCMSEnumKeys.PERSONAL_INFO
import com.bralenor.domprofile.DOMCMSEnumKeys.PHONE_NUMBER_ASTERISK
import com.bralenor.domprofile.DOMCMSEnumKeys.PROFILE
import com.bralenor.domprofile.DOMCMSEnumKeys.SAVE_CHANGES
import com.bralenor.domprofile.DOMCMSEnumKeys.SAVING_CHANGES
import com.bralenor.domprofile.DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE
import com.bralenor.domprofile.DOMCMSEnumKeys.UNSAVED_CHANGES
import com.bralenor.domprofile.DOMCMSEnumKeys.UNSAVED_CHANGES_MESSAGE
import com.bralenor.domprofile.presentation.components.NumberInput
import com.bralenor.domprofile.presentation.components.getLoadingState
import com.bralenor.domprofile.presentation.state.ProfileInfoFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.PresentationUtils.updateProfileInfoValidations
import com.bralenor.domprofile.presentation.utils.UpdateValidationType
import com.bralenor.domprofile.presentation.view.emailInput.EmailInput
import com.bralenor.domprofile.presentation.view.emailInput.EmailInputAction
import com.bralenor.domprofile.presentation.view.emailInput.EmailInputData
import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel

/**
 * Test tags let UI tests find each input, the disclaimer, both toasts' host, the exit dialog and
 * the save button; any test that looks a node up by one of these strings depends on its exact
 * value.
 */
const val PERSONAL_INFO_EMAIL_TAG = "personal_info_email"
const val PERSONAL_INFO_EMAIL_DISCLAIMER_TAG = "personal_info_email_disclaimer"
const val PERSONAL_INFO_PHONE_TAG = "personal_info_phone"
const val PERSONAL_INFO_FIRST_NAME_TAG = "personal_info_first_name"
const val PERSONAL_INFO_LAST_NAME_TAG = "personal_info_last_name"
const val PERSONAL_INFO_ERROR_TOAST = "PersonalInfoErrorToast"
const val PERSONAL_INFO_EXIT_DIALOG_TAG = "personal_info_exit_dialog"
const val PERSONAL_INFO_SAVE_BUTTON_TAG = "personal_info_save_button"
/**
 * Keys for the two `LazyColumn` items; they must stay unique within the list so each item keeps
 * its identity across recompositions.
 */
const val PERSONAL_INFO_TITLE_KEY = "personal_info_title_key"
const val PERSONAL_INFO_FORM_KEY = "personal_info_form_key"

/**
 * Connects the view model to the form: it reads state from the view model and maps every callback
 * in `PersonalInfoActionState` to a view model method, so the form itself holds no logic beyond
 * copying state.
 */
@Composable
fun PersonalInfoView(
    viewModel: PersonalInfoViewModel,
    personalInfoExternalActionState: PersonalInfoExternalActionState
) {
    // Kept because `updateProfileInfoValidations` is an extension on `Context`, needed both at
    // first composition and on every focus change below.
    val context = LocalContext.current

    // `collectAsState` subscribes to the view model's flow; each emitted state recomposes this
    // function and everything it passes the state to.
    val profileInfoFormState by viewModel.profileInfoFormState.collectAsState()
    // Keyed on the request state only, so this reruns when that value changes, not on every field
    // edit. Success notifies the caller and unblocks the view. Every other value, including null
    // and Error, blocks only while Loading. Example: Loading gives `blockViewOnLoading(true)`; a
    // following Error gives `blockViewOnLoading(false)`.
    LaunchedEffect(profileInfoFormState.updateProfileRequestState) {
        when {
            profileInfoFormState.updateProfileRequestState is PresentationRequestState.Success -> {
                personalInfoExternalActionState.onSuccessfullyUpdated()
                personalInfoExternalActionState.blockViewOnLoading(false)
            }

            else -> {
                personalInfoExternalActionState.blockViewOnLoading(profileInfoFormState.updateProfileRequestState is PresentationRequestState.Loading)
            }
        }
    }
    // Keyed on `Unit`, so it runs once each time the view enters composition and loads the
    // validation rules before any field is touched.
    LaunchedEffect(Unit) {
        viewModel.updateValidations(context.updateProfileInfoValidations())
    }

    // This toast shows the generic retry message whatever the cause and is driven by
    // `showErrorToast`, separate from the request-error toast inside `ProfileInfoForm`. Closing it
    // writes back a copy of the current state with the flag cleared, so its visibility lives only
    // in view model state.
    val errorMessage = cmsString(UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)
    ErrorToast(
        text = errorMessage,
        visible = profileInfoFormState.showErrorToast,
        dismissible = true,
        tag = PERSONAL_INFO_ERROR_TOAST,
        onToastClosed = {
            viewModel.updateState(profileInfoFormState.copy(showErrorToast = false))
        }
    )

    // `onFocusChange` rebuilds the rule set from `context` before it triggers async validation of
    // the one field, with `NO_DELAY`. `onSaveChangesClicked` hands both navigation callbacks to
    // `onConfirmUpdate`; which one runs is up to the view model. The autofill callbacks go to
    // dedicated view model methods rather than `onStateChanged`.
    ProfileInfoForm(
        profileInfoFormState,
        PersonalInfoActionState(
            onStateChanged = { newState -> viewModel.updateState(newState) },
            onFocusChange = { updateValidationType ->
                viewModel.updateValidations(context.updateProfileInfoValidations())
                viewModel.triggerAsyncValidation(updateValidationType, PresentationUtils.NO_DELAY)
            },
            onSaveChangesClicked = {
                viewModel.onConfirmUpdate(
                    personalInfoExternalActionState.navigateToFinishSignIn,
                    personalInfoExternalActionState.navigateBack
                )
            },
            onCancelExit = { viewModel.onCancelExit() },
            onConfirmExit = { viewModel.onConfirmExit() },
            autoFillFirstName = { viewModel.autofillFirstName(it) },
            autoFillLastName = { viewModel.autofillLastName(it) },
            autoFillEmail = { viewModel.autofillEmail(it) },
            autoFillPhoneNumber = { viewModel.autofillPhoneNumber(it) }
        )
    )
}

/**
 * A preview only, excluded from coverage. It seeds the CMS strings first because the form reads
 * every label through `cmsString`, and every callback is a no-op, so the preview is static.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Suppress("LongMethod")
private fun PersonalInfoViewPreview() {
    setCMSString(PROFILE, "Profile")
    setCMSString(PERSONAL_INFO, "Personal Info")
    setCMSString(CONTACT_INFORMATION, "Contact Information")
    setCMSString(
        ALL_FIELDS_MARKED_WITH_ASTERISK_ARE_REQUIRED,
        "All fields marked with an asterisk ( * ) are required."
    )
    setCMSString(FIRST_NAME_ASTERISK, "First Name*")
    setCMSString(LAST_NAME_ASTERISK, "Last Name*")
    setCMSString(EMAIL_ASTERISK, "Email*")
    setCMSString(PHONE_NUMBER_ASTERISK, "Phone Number*")
    setCMSString(SAVING_CHANGES, "SAVING CHANGES")
    setCMSString(SAVE_CHANGES, "SAVE CHANGES")
    setCMSString(
        CHANGE_EMAIL_DISCLAIMER,
        "Any changes to email address require confirmation from original email within 24 hours."
    )
    // Arguments are positional apart from `emailChangeEnabled`. Setting that flag to true makes
    // the preview show an editable email field and the disclaimer below it.
    val state = ProfileInfoFormState(
        "John",
        "Doe",
        "sample.user@mail.example",
        emailChangeEnabled = true,
        "123-456-7890",
        false,
    )

    ProfileInfoForm(
        state,
        PersonalInfoActionState(
            onStateChanged = {},
            onFocusChange = {},
            onSaveChangesClicked = {},
            onCancelExit = {},
            onConfirmExit = {},
            autoFillFirstName = {},
            autoFillLastName = {},
            autoFillEmail = {},
            autoFillPhoneNumber = {}
        )
    )
}

/**
 * Wraps `GenericInput` as a required field with the Next IME action, using the label as its hint.
 * The Boolean given to `onFocusChange` is ignored by both callers below, so any focus event
 * `GenericInput` reports starts validation of the field.
 */
@Composable
@Suppress("LongParameterList")
private fun NameInput(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    info: GenericInputErrorInfo?,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit
) {
    GenericInput(
        data = GenericInputState(
            text = value,
            errorInfo = info,
            imeAction = ImeAction.Next,
            hint = label,
            fieldRequiredState = FieldRequiredState.REQUIRED
        ),
        action = GenericInputActionState(
            onInputChanged = onValueChange,
            onFocusChanged = onFocusChange
        ),
        modifier = modifier
    )
}

/**
 * Stateless form: it renders entirely from `state` and reports changes only through `actionState`.
 * Each edit builds `state.copy(...)` with one field replaced, so what is shown changes only after
 * the view model emits the new state.
 */
@Composable
@Suppress("LongMethod")
private fun ProfileInfoForm(
    state: ProfileInfoFormState,
    actionState: PersonalInfoActionState
) {
    // Used by the email field's Next action to move focus and by the save button to clear focus
    // from whichever field holds it.
    val localFocusManager = LocalFocusManager.current

    // `mergeDescendants` together with `isTraversalGroup` makes accessibility services treat the
    // list content as one traversal group.
    LazyColumn(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .fillMaxSize()
            .semantics(mergeDescendants = true) { isTraversalGroup = true }
    ) {
        item(key = PERSONAL_INFO_TITLE_KEY) {
            Text(text = cmsString(PERSONAL_INFO))
        }
        item(key = PERSONAL_INFO_FORM_KEY) {
            Box(
                modifier = Modifier.padding(
                    start = DomSize.medium,
                    top = DomSize.xLarge,
                    end = DomSize.medium
                )
            ) {
                Card(
                    shape = RoundedCornerShape(DomSize.small),
                    elevation = DomElevation.card,
                    border = BorderStroke(DomSize.minimal, DomColor.uiBackgroundBorder)
                ) {
                    Column(
                        modifier = Modifier
                            .background(DomColor.regularSecondaryBackground)
                            .padding(horizontal = DomSize.medium, vertical = DomSize.large)
                    ) {
                        Text(
                            text = cmsString(CONTACT_INFORMATION),
                            modifier = Modifier.padding(bottom = DomSize.tiny),
                            color = DomColor.text300,
                            style = DomTextStyle.bodyBody1Bold
                        )

                        AllFieldsAreRequiredMessage()

                        Column(
                            modifier = Modifier.padding(top = DomSize.medium)
                        ) {
                            // `contentType` tells the autofill service which value this field
                            // takes. `onAutofillText` forwards the filled text to the view model
                            // and returns true to report that the fill was handled. The
                            // `errorInfo` lookup yields null when the map has no entry for the
                            // field, which gives `NameInput` a null `info`.
                            NameInput(
                                modifier = Modifier
                                    .testTag(PERSONAL_INFO_FIRST_NAME_TAG)
                                    .semantics {
                                        contentType = ContentType.PersonFirstName
                                        onAutofillText {
                                            actionState.autoFillFirstName(it.text)
                                            true
                                        }
                                    },
                                label = cmsString(FIRST_NAME_ASTERISK),
                                value = state.firstName,
                                info = state.errorInfo[UpdateValidationType.FIRST_NAME],
                                onValueChange = { actionState.onStateChanged(state.copy(firstName = it)) },
                                onFocusChange = { actionState.onFocusChange(UpdateValidationType.FIRST_NAME) },
                            )

                            Spacer(modifier = Modifier.height(DomSize.regular))

                            NameInput(
                                modifier = Modifier
                                    .testTag(PERSONAL_INFO_LAST_NAME_TAG)
                                    .semantics {
                                        contentType = ContentType.PersonLastName
                                        onAutofillText {
                                            actionState.autoFillLastName(it.text)
                                            true
                                        }
                                    },
                                label = cmsString(LAST_NAME_ASTERISK),
                                value = state.lastName,
                                info = state.errorInfo[UpdateValidationType.LAST_NAME],
                                onValueChange = { actionState.onStateChanged(state.copy(lastName = it)) },
                                onFocusChange = { actionState.onFocusChange(UpdateValidationType.LAST_NAME) },
                            )

                            Spacer(modifier = Modifier.height(DomSize.regular))

                            // Editing is allowed only when `emailChangeEnabled` is set; the same
                            // flag decides whether the disclaimer appears below. Unlike the name
                            // fields, this input moves focus on Next through an explicit
                            // `KeyboardActions`, and it reports focus loss rather than every focus
                            // change.
                            EmailInput(
                                data = EmailInputData(
                                    modifier = Modifier
                                        .testTag(PERSONAL_INFO_EMAIL_TAG)
                                        .semantics {
                                            contentType = ContentType.EmailAddress
                                            onAutofillText {
                                                actionState.autoFillEmail(it.text)
                                                true
                                            }
                                        },
                                    label = cmsString(EMAIL_ASTERISK),
                                    value = state.email,
                                    error = state.errorInfo[UpdateValidationType.EMAIL],
                                    enabled = state.emailChangeEnabled,
                                    fieldRequiredState = FieldRequiredState.REQUIRED
                                ),
                                action = EmailInputAction(
                                    keyboardActions = KeyboardActions(
                                        onNext = { localFocusManager.moveFocus(FocusDirection.Next) }
                                    ),
                                    updateState = {
                                        actionState.onStateChanged(state.copy(email = it))
                                    },
                                    onFocusLost = { actionState.onFocusChange(UpdateValidationType.EMAIL) }
                                )
                            )

                            // The disclaimer merges its children and sets `contentDescription` to
                            // the full string, so screen readers announce it as one heading node
                            // instead of the individual markdown pieces.
                            if (state.emailChangeEnabled) {
                                val disclaimer = cmsString(CHANGE_EMAIL_DISCLAIMER)
                                Spacer(modifier = Modifier.height(DomSize.tiny))
                                DOMMarkdown(
                                    modifier = Modifier
                                        .testTag(PERSONAL_INFO_EMAIL_DISCLAIMER_TAG)
                                        .semantics(mergeDescendants = true) {
                                            heading()
                                            contentDescription = disclaimer
                                        },
                                    data = DOMMarkdownData(
                                        DomTextStyle.bodyBody2,
                                        disclaimer,
                                        DomColor.textSecondary,
                                        DomColor.textSecondary,
                                        TextAlign.Start
                                    )
                                )
                            }

                            Spacer(modifier = Modifier.height(DomSize.regular))

                            // `phoneMask` comes from state and is passed through with the raw
                            // `phoneNumber`. Edits write back only `phoneNumber`, and losing focus
                            // validates the `PHONE_NUMBER` entry.
                            NumberInput(
                                modifier = Modifier
                                    .testTag(PERSONAL_INFO_PHONE_TAG)
                                    .semantics {
                                        contentType = ContentType.PhoneNumber
                                        onAutofillText {
                                            actionState.autoFillPhoneNumber(it.text)
                                            true
                                        }
                                    },
                                label = cmsString(PHONE_NUMBER_ASTERISK),
                                value = state.phoneNumber,
                                phoneMask = state.phoneMask,
                                info = state.errorInfo[UpdateValidationType.PHONE_NUMBER],
                                updateState = { actionState.onStateChanged(state.copy(phoneNumber = it)) },
                                onFocusLost = { actionState.onFocusChange(UpdateValidationType.PHONE_NUMBER) },
                                fieldRequiredState = FieldRequiredState.REQUIRED
                            )
                        }

                        // Loading is derived from the request state rather than stored separately,
                        // so the button is disabled and relabelled for exactly as long as the
                        // request is Loading. Focus is cleared after the save callback runs.
                        SaveChangesButton(
                            state.updateProfileRequestState is PresentationRequestState.Loading
                        ) {
                            actionState.onSaveChangesClicked()
                            localFocusManager.clearFocus()
                        }

                        // Shown only while `showExitDialog` is true. Neither button changes that
                        // flag here: discard calls `onConfirmExit` and keep-editing calls
                        // `onCancelExit`, so hiding the dialog depends on the view model emitting
                        // a state with the flag cleared. Both callbacks ignore their argument.
                        if (state.showExitDialog) {
                            Dialog(
                                data = DialogData(
                                    title = cmsString(UNSAVED_CHANGES),
                                    text = cmsString(UNSAVED_CHANGES_MESSAGE),
                                    positiveText = cmsString(DISCARD_CHANGES),
                                    negativeText = cmsString(KEEP_EDITING),
                                    testTag = PERSONAL_INFO_EXIT_DIALOG_TAG
                                ),
                                actions = DialogActionsState(
                                    onPositiveClicked = { _ -> actionState.onConfirmExit() },
                                    onNegativeClicked = { _ -> actionState.onCancelExit() }
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    // Sits outside the `LazyColumn`, so it does not scroll with the list. Its text comes from
    // `errorMessageOrDefault()`. Closing it sets the request state to null. That changes the key
    // of the `LaunchedEffect` in `PersonalInfoView`, which runs again and calls
    // `blockViewOnLoading(false)`, because null is not Loading.
    when (state.updateProfileRequestState) {
        is PresentationRequestState.Error -> {
            ErrorToast(
                text = state.updateProfileRequestState.errorMessageOrDefault(),
                visible = true,
                dismissible = true,
                onToastClosed = {
                    actionState.onStateChanged(state.copy(updateProfileRequestState = null))
                }
            )
        }

        else -> {
            //Do nothing
        }
    }
}

/**
 * `loading` defaults to false, which gives an enabled button with the save label.
 */
@Composable
private fun SaveChangesButton(
    loading: Boolean = false,
    onClick: () -> Unit
) {
    // Example with the preview strings: loading true gives "SAVING CHANGES", a disabled button and
    // the `getLoadingState(true)` spinner value; false gives "SAVE CHANGES" and an enabled button.
    val text = when (loading) {
        false -> cmsString(SAVE_CHANGES)
        true -> cmsString(SAVING_CHANGES)
    }
    RoundedButton(
        states = RoundedButtonStates(
            title = text,
            enabled = !loading,
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            style = DomTextStyle.labelLabel4,
            circularProgressBarIsActive = getLoadingState(loading)
        ),
        state = RoundedButtonActionState(onClick),
        modifier = Modifier
            .padding(top = DomSize.large)
            .height(DomSize.xXLarge)
            .testTag(PERSONAL_INFO_SAVE_BUTTON_TAG)
    )
}
