/*
 * Renders the delete-account confirmation bottom sheet, in which the user must type or autofill a
 * password before confirming. Every user event is forwarded to the matching callback in
 * DeleteAccountAction, and what is shown comes from DeleteAccountUIState: the password text,
 * per-field errors and the request state. The request state drives loading: while it is loading,
 * the sheet blocks interaction, hides its close control and gives the confirm button a progress
 * spinner. The confirm request can be sent two ways, the keyboard Go action and the red button,
 * and both hide the soft keyboard first and pass the same label string.
 */
package com.bralenor.domprofile.presentation.view.deleteAccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.onAutofillText
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.passwordInput.PasswordInput
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.utils.DeleteAccountValidationType

/**
 * Stroke width and diameter of the spinner that getCircularProgressBarState builds for the confirm
 * button while loading.
 */
private val CIRCULAR_PROGRESS_STROKE = DomSize.xTiny
private val CIRCULAR_PROGRESS_SIZE = DomSize.xLarge

/**
 * Test tags attached through testTag so UI tests can find the sheet, the two texts, the password
 * field and the confirm button.
 */
internal const val DELETE_ACCOUNT_BOTTOM_SHEET_TAG = "DeleteAccountBottomSheet"
internal const val DELETE_ACCOUNT_CONFIRMATION_TEXT_TAG = "deleteAccountConfirmationText"
internal const val DELETE_ACCOUNT_INPUT_TEXT_TAG = "deleteAccountInputText"
internal const val DELETE_ACCOUNT_PASSWORD_INPUT_TAG = "deleteAccountPasswordInput"
internal const val CONFIRM_DELETE_ACCOUNT_BUTTON_TAG = "ConfirmDeleteAccountButton"

const val DELETE_ACCOUNT_ERROR_TOAST_TAG = "deleteAccountErrorToast"

@Composable
internal fun DeleteAccountBottomSheet(state: DeleteAccountUIState, action: DeleteAccountAction) {
    // Running inside state gives the body direct access to requestState; password and errorInfo
    // are still read through state explicitly.
    state.run {
        // Uses the same CMS string as the sheet title and becomes the button label; it is also the
        // argument passed to onConfirmDeleteAccountButtonClicked from the Go key, so both confirm
        // paths send the same value.
        val deleteAccount = cmsString(DOMCMSEnumKeys.DELETE_MY_ACCOUNT)
        // Both blockInteraction and showClose come from the loading check, so during a request the
        // sheet cannot be used and shows no close control; once loading ends, both flip back.
        val bottomSheetDataState = BottomSheetDataState(
            title = cmsString(DOMCMSEnumKeys.DELETE_MY_ACCOUNT),
            enableDragToDismiss = true,
            titleColor = DomColor.regularSecondaryBackground,
            contentColor = DomColor.regularSecondaryBackground,
            blockInteraction = requestState.isLoading(),
            showClose = !requestState.isLoading(),
            testTag = DELETE_ACCOUNT_BOTTOM_SHEET_TAG
        )
        // The back press and the dismiss gesture both end in onBottomSheetClosed, so the caller
        // handles a single close event whichever way the sheet is left.
        BottomSheet(
            bottomSheetDataState,
            BottomSheetActionState(
                onBackPressed = { action.onBottomSheetClosed() },
                onDismissed = { action.onBottomSheetClosed() }
            )
        ) {
            // The controller can be null, so each hide call is null-safe; hiding happens before
            // the confirm callback on both paths.
            val keyboardController = LocalSoftwareKeyboardController.current
            Column(modifier = Modifier.padding(DomSize.regular)) {
                Text(
                    text = cmsString(DOMCMSEnumKeys.DELETE_ACCOUNT_CONFIRMATION_TITLE),
                    modifier = Modifier
                        .padding(bottom = DomSize.xXLarge)
                        .testTag(DELETE_ACCOUNT_CONFIRMATION_TEXT_TAG),
                    style = DomTextStyle.bodyBody1
                )
                Text(
                    text = cmsString(DOMCMSEnumKeys.PLEASE_TYPE_PASSWORD_TO_CONFIRM),
                    modifier = Modifier
                        .testTag(DELETE_ACCOUNT_INPUT_TEXT_TAG),
                    style = DomTextStyle.bodyBody1
                )
                PasswordInput(
                    Modifier
                        .padding(top = DomSize.xSmall)
                        .testTag(DELETE_ACCOUNT_PASSWORD_INPUT_TAG)
                        .semantics {
                            // Marks the field as a password target so the autofill service can
                            // offer saved credentials for it.
                            contentType = ContentType.Password
                            // The autofilled password is limited to 40 characters
                            onAutofillText {
                                // Truncates the autofilled value to match the field's
                                // maxCharacters of 40; for example, a 45-character saved password
                                // arrives as its first 40 characters. Returning true reports the
                                // autofill as handled.
                                action.autoFillPassword(it.text.take(40))
                                true
                            }
                        },
                    GenericInputState(
                        text = state.password,
                        errorInfo = state.errorInfo[DeleteAccountValidationType.PASSWORD],
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Go,
                        maxCharacters = 40,
                        hint = cmsString(DOMCMSEnumKeys.PASSWORD_ASTERISK),
                        keyboardActions = KeyboardActions(
                            onGo = {
                                keyboardController?.hide()
                                action.onConfirmDeleteAccountButtonClicked(deleteAccount)
                            }
                        ),
                        fieldRequiredState = FieldRequiredState.REQUIRED
                    ),
                    GenericInputActionState(
                        onInputChanged = { action.onStateChanged(state.copy(password = it), DeleteAccountValidationType.PASSWORD) },
                        onFocusChanged = {
                            if (!it) {
                                // Only the true-to-false focus change triggers validation, so
                                // gaining focus never reports a lost-focus event for PASSWORD.
                                action.onFocusLost(DeleteAccountValidationType.PASSWORD)
                            }
                        }
                    )
                )
                // Receives the loading flag so the button shows its spinner while a delete request
                // is in flight.
                DeleteAccountButton(
                    deleteAccount,
                    { clickLabel ->
                        keyboardController?.hide()
                        // clickLabel is the button's own title, which DeleteAccountButton passes
                        // back when it is clicked.
                        action.onConfirmDeleteAccountButtonClicked(clickLabel)
                    },
                    requestState.isLoading()
                )
            }
        }
    }
}

/**
 * Red rounded confirm button whose click hands its own title back to onClick, and which gets a
 * spinner state from getCircularProgressBarState while loading.
 */
@Composable
private fun DeleteAccountButton(ok: String, onClick: (text: String) -> Unit, isLoading: Boolean) {
    val state = RoundedButtonStates(
        title = ok,
        containerColor = DomColor.red,
        contentColor = DomColor.regularPrimaryBackground,
        style = DomTextStyle.labelLabel2,
        circularProgressBarIsActive = getCircularProgressBarState(isLoading),
    )
    RoundedButton(
        state,
        RoundedButtonActionState(
            onClick = { onClick.invoke(ok) }
        ),
        Modifier
            .padding(top = DomSize.mega1)
            .testTag(CONFIRM_DELETE_ACCOUNT_BUTTON_TAG)
    )
}

/**
 * Builds a white spinner of the fixed size and stroke only when isLoading is true; when it is
 * false, the button receives null for circularProgressBarIsActive.
 */
@Composable
private fun getCircularProgressBarState(isLoading: Boolean): CircularProgressBarState? {
    return if (isLoading) {
        CircularProgressBarState(
            color = DomColor.white,
            strokeWidth = CIRCULAR_PROGRESS_STROKE,
            modifier = Modifier
                .size(CIRCULAR_PROGRESS_SIZE)
        )
    } else {
        null
    }
}

/**
 * Feeds a default DeleteAccountUIState and an action with one handler per callback; each lambda is
 * excluded from the coverage report along with the preview itself.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DeleteAccountBottomSheetPreview() {
    // All handlers are no-ops, so the preview shows the static layout.
    DeleteAccountBottomSheet(state = DeleteAccountUIState(), action = DeleteAccountAction(
        onStateChanged = @ExcludeFromJacocoGeneratedReport { _, _ -> },
        onFocusLost = @ExcludeFromJacocoGeneratedReport {},
        onConfirmDeleteAccountButtonClicked = @ExcludeFromJacocoGeneratedReport {},
        onAccountDeletedSuccessfully = @ExcludeFromJacocoGeneratedReport {},
        dismissToast = @ExcludeFromJacocoGeneratedReport {},
        onBottomSheetClosed = @ExcludeFromJacocoGeneratedReport {},
        autoFillPassword = @ExcludeFromJacocoGeneratedReport {}
    ))
}
