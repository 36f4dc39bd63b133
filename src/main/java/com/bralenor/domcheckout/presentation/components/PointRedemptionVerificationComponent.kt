/*
 * Renders the points-redemption verification step: a header, a description with the user's email
 * in bold, a single-line code input and a resend row. All of it is driven by a
 * PointsRedemption2FAFormState and reported back through PointsRedemption2FAActionState callbacks.
 * PointRedemptionVerificationComponent is the entry point: it renders nothing while the state is
 * disabled, starts the resend countdown once when it enters composition, and then picks the plain
 * column layout or the card layout by shouldUseV2. Both layouts share ResendCodeCountdown, and
 * their input, focus, keyboard and resend events go through small private handlers, one set per
 * layout, that forward to the action callbacks. The preview functions render each layout with a
 * required-field error and with a request error while resend is disabled.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.presentation.actions.PointsRedemption2FAActionState
import com.bralenor.domcheckout.presentation.components.checkoutCard.CheckoutCard
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.HeaderText
import com.bralenor.dompiecraftdsm.atoms.HeaderTextV2
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButton
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonActionState
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonState
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import java.util.Locale

/**
 * Appended to the CMS code label so the input hint marks the field as required.
 */
private const val ASTERISK = "*"

/**
 * Passed as maxCharacters to the code input in both layouts.
 */
const val VERIFICATION_CODE_SIZE = 10

/**
 * These tags let UI tests locate the code input, the countdown text, the resend button and the
 * header.
 */
const val POINT_REDEMPTION_VERIFICATION_INPUT_TEST_TAG = "PointRedemptionVerificationInput"

const val POINT_REDEMPTION_VERIFICATION_RESEND_CODE_COUNTDOWN_TEST_TAG = "PointRedemptionVerificationResendCodeCountDown"

const val POINT_REDEMPTION_VERIFICATION_RESEND_CODE_BUTTON_TEST_TAG = "PointRedemptionVerificationResendCodeButton"

/**
 * In both layouts this tag sits on the header text rather than on an outer container, so tests
 * that look for the component find its header.
 */
const val POINT_REDEMPTION_VERIFICATION_COMPONENT_TEST_TAG = "PointRedemptionVerificationComponent"

/**
 * Composable function for displaying a 2FA (Two-Factor Authentication) verification component.
 *
 * This component displays the email address and a code input field for the user to enter
 * the verification code as part of the 2FA process. It includes a header and a label.
 *
 * @param modifier The modifier applied to the component.
 * @param state The form state holding the email, the entered code, errors and the resend countdown.
 * @param action The callbacks for code changes, focus loss, resending the code and starting the countdown.
 */
@Composable
fun PointRedemptionVerificationComponent(
    modifier: Modifier = Modifier,
    state: PointsRedemption2FAFormState,
    action: PointsRedemption2FAActionState,
) {
    // With isEnabled false nothing is composed, so the LaunchedEffect below never runs and no
    // countdown is started.
    if (!state.isEnabled) return

    val focusManager = LocalFocusManager.current
    // The keyboard controller can be null; both keyboard handlers call hide on it through a safe
    // call.
    val platform = LocalSoftwareKeyboardController.current

    // Keyed on Unit, this effect runs once each time the component enters composition, not on
    // every recomposition. It sits above the layout branch, so flipping shouldUseV2 does not
    // restart it. Leaving composition (for example isEnabled turning false) and coming back starts
    // the countdown again.
    LaunchedEffect(Unit) { action.startCountdown() }

    // Only the V2 branch adds the leading spacer and receives the caller's modifier; the V1 column
    // is called without it and so uses its default Modifier.
    if (state.shouldUseV2) {
        Spacer(modifier = Modifier.height(DomSize.large))
        PointRedemptionVerificationContentV2(modifier, state, action, focusManager, platform)
    } else {
        PointRedemptionVerificationContent(state = state, action = action, focusManager = focusManager, platform = platform)
    }
}

/**
 * Plain layout: an uppercase header, the description, the code input, an optional resend row, and
 * a divider framed by two XXLarge spacers.
 */
@Composable
private fun PointRedemptionVerificationContent(
    modifier: Modifier = Modifier,
    state: PointsRedemption2FAFormState,
    action: PointsRedemption2FAActionState,
    focusManager: FocusManager,
    platform: SoftwareKeyboardController?,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uppercasing with Locale.ROOT keeps the header independent of the device locale, so
        // letters such as i map the same way everywhere.
        HeaderText(
            text = cmsString(DOMCMSEnumKeys.POINT_REDEMPTION_VERIFICATION).uppercase(
                Locale.ROOT,
            ),
            modifier =
                Modifier
                    .testTag(POINT_REDEMPTION_VERIFICATION_COMPONENT_TEST_TAG)
                    .semantics(mergeDescendants = true) {},
            color = DomColor.checkoutHeaderTextColor,
        )

        Spacer(modifier = Modifier.height(DomSize.regular))

        // The email is placed between two CMS fragments in bold. Any spacing between the parts
        // must come from the CMS strings themselves, since nothing is inserted here.
        val description =
            buildAnnotatedString {
                append(cmsString(DOMCMSEnumKeys.VERIFICATION_DESCRIPTION_START))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(state.email)
                }
                append(cmsString(DOMCMSEnumKeys.VERIFICATION_DESCRIPTION_END))
            }

        Text(
            text = description,
            color = DomColor.text300,
            modifier = Modifier.semantics(mergeDescendants = true) {},
            style = DomTextStyle.bodyBody2,
        )

        Spacer(modifier = Modifier.height(DomSize.regular))

        val verificationCodeLabel =
            buildString {
                // The vararg append joins both values with no separator, so a CMS label of "Code"
                // becomes the hint "Code*".
                append(cmsString(DOMCMSEnumKeys.VERIFICATION_CODE), ASTERISK)
            }

        // A request error takes precedence over the local validation error. With
        // inlineRequestError "Too many attempts" and inlineError "Field is required", only the
        // first is shown; with both null the input shows no error.
        val displayError = state.inlineRequestError ?: state.inlineError

        // The code uses the text keyboard rather than a numeric one. The Go IME action routes to
        // the V1 keyboard handler, and edits and focus changes go to the V1 handlers, which
        // forward to the action callbacks.
        GenericInput(
            data =
                GenericInputState(
                    text = state.verificationCode,
                    errorInfo = displayError,
                    maxCharacters = VERIFICATION_CODE_SIZE,
                    maxLine = 1,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Go,
                    hint = verificationCodeLabel,
                    keyboardActions =
                        KeyboardActions(
                            onGo = { handleKeyboardDoneV1(platform, focusManager) },
                        ),
                    fieldRequiredState = FieldRequiredState.REQUIRED,
                ),
            action =
                GenericInputActionState(
                    onInputChanged = { handleCodeChanged(action, it) },
                    onFocusChanged = { handleFocusChanged(action, it) },
                ),
            modifier =
                Modifier
                    .testTag(POINT_REDEMPTION_VERIFICATION_INPUT_TEST_TAG)
                    .semantics(mergeDescendants = true) {},
        )

        // The resend row is hidden when resendDisabled is set, as the too-many-attempts previews
        // do, while the input and its error stay visible.
        if (state.resendDisabled.isFalse()) {
            Spacer(modifier = Modifier.height(DomSize.xSmall))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.height(DomSize.XXLarge),
                ) {
                    Text(
                        text = cmsString(DOMCMSEnumKeys.DIDNT_RECEIVE_THE_CODE),
                        color = DomColor.text300,
                        style = DomTextStyle.labelLabel5,
                        modifier = Modifier.semantics(mergeDescendants = true) {},
                    )
                }

                Box(
                    contentAlignment = Alignment.Center,
                    modifier =
                        Modifier
                            .height(DomSize.XXLarge)
                            .semantics(mergeDescendants = true) {},
                ) {
                    // With isV2 false the countdown uses the label styles and the plain text and
                    // blue colors.
                    ResendCodeCountdown(
                        countDown = state.resendCountDown,
                        isV2 = false,
                        onButtonClick = { handleResendClickV1(action) },
                    )
                }
            }
        }

        // The divider and its surrounding spacers exist only in the V1 layout; the V2 layout is
        // framed by its card instead.
        Spacer(modifier = Modifier.height(DomSize.XXLarge))
        HorizontalDivider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(DomSize.minimal)
                    .background(DomColor.coolGray200),
        )
        Spacer(modifier = Modifier.height(DomSize.XXLarge))
    }
}

/**
 * Card layout with the same data flow as V1. It differs in presentation only: a word-capitalized
 * HeaderTextV2 with no explicit color, bodyBody1 description text, bodyBody2 for the "didn't
 * receive" prompt, and no divider.
 */
@Composable
private fun PointRedemptionVerificationContentV2(
    modifier: Modifier = Modifier,
    state: PointsRedemption2FAFormState,
    action: PointsRedemption2FAActionState,
    focusManager: FocusManager,
    platform: SoftwareKeyboardController?,
) {
    CheckoutCard(modifier) {
        HeaderTextV2(
            modifier =
                Modifier
                    .testTag(POINT_REDEMPTION_VERIFICATION_COMPONENT_TEST_TAG)
                    .semantics(mergeDescendants = true) {},
            text =
                cmsString(DOMCMSEnumKeys.POINT_REDEMPTION_VERIFICATION).capitalizeWords(),
        )

        Spacer(modifier = Modifier.height(DomSize.regular))

        val description =
            buildAnnotatedString {
                append(cmsString(DOMCMSEnumKeys.VERIFICATION_DESCRIPTION_START))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(state.email)
                }
                append(cmsString(DOMCMSEnumKeys.VERIFICATION_DESCRIPTION_END))
            }

        Text(
            text = description,
            color = DomColor.text300,
            modifier = Modifier.semantics(mergeDescendants = true) {},
            style = DomTextStyle.bodyBody1,
        )

        Spacer(modifier = Modifier.height(DomSize.regular))

        val verificationCodeLabel =
            buildString {
                append(cmsString(DOMCMSEnumKeys.VERIFICATION_CODE), ASTERISK)
            }

        // Same precedence as in V1: the request error hides any inline validation error.
        val displayError = state.inlineRequestError ?: state.inlineError

        GenericInput(
            data =
                GenericInputState(
                    text = state.verificationCode,
                    errorInfo = displayError,
                    maxCharacters = VERIFICATION_CODE_SIZE,
                    maxLine = 1,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Go,
                    hint = verificationCodeLabel,
                    keyboardActions =
                        KeyboardActions(
                            onGo = { handleKeyboardDoneV2(platform, focusManager) },
                        ),
                    fieldRequiredState = FieldRequiredState.REQUIRED,
                ),
            action =
                GenericInputActionState(
                    onInputChanged = { handleCodeChangedV2(action, it) },
                    onFocusChanged = { handleFocusChangedV2(action, it) },
                ),
            modifier =
                Modifier
                    .testTag(POINT_REDEMPTION_VERIFICATION_INPUT_TEST_TAG)
                    .semantics(mergeDescendants = true) {},
        )

        if (state.resendDisabled.isFalse()) {
            Spacer(modifier = Modifier.height(DomSize.xSmall))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(contentAlignment = Alignment.Center, modifier = Modifier.height(DomSize.XXLarge)) {
                    Text(
                        text = cmsString(DOMCMSEnumKeys.DIDNT_RECEIVE_THE_CODE),
                        color = DomColor.text300,
                        style = DomTextStyle.bodyBody2,
                        modifier = Modifier.semantics(mergeDescendants = true) {},
                    )
                }
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.height(DomSize.XXLarge).semantics(mergeDescendants = true) {},
                ) {
                    // With isV2 true both the countdown text and the button use blue800 and
                    // underlined bold body text.
                    ResendCodeCountdown(
                        countDown = state.resendCountDown,
                        isV2 = true,
                        onButtonClick = { handleResendClickV2(action) },
                    )
                }
            }
        }
    }
}

/**
 * Shows a countdown text while countDown is above zero and the resend button otherwise, so 30
 * shows the text and 0 or any negative value shows the button. It does not tick on its own: the
 * number comes from the caller's state, and each new value recomposes it.
 */
@Composable
fun ResendCodeCountdown(
    countDown: Int,
    isV2: Boolean = false,
    onButtonClick: () -> Unit,
) {
    if (countDown > 0) {
        Text(
            text = cmsString(DOMCMSEnumKeys.RESEND_AVAILABLE_IN, countDown),
            color = if (isV2) DomColor.blue800 else DomColor.text300,
            style =
                if (isV2) {
                    DomTextStyle.bodyBody2Bold.copy(textDecoration = TextDecoration.Underline)
                } else {
                    DomTextStyle.labelLabel5Bold
                },
            modifier = Modifier.testTag(POINT_REDEMPTION_VERIFICATION_RESEND_CODE_COUNTDOWN_TEST_TAG),
        )
    } else {
        // The click goes straight to onButtonClick; in this file that is a resend handler, which
        // also restarts the countdown.
        GhostButton(
            state =
                GhostButtonState(
                    text = cmsString(DOMCMSEnumKeys.RESEND_VERIFICATION_CODE),
                    color = if (isV2) DomColor.blue800 else DomColor.blue,
                    textStyle =
                        if (isV2) {
                            DomTextStyle.bodyBody2Bold.copy(textDecoration = TextDecoration.Underline)
                        } else {
                            DomTextStyle.labelLabel5Bold
                        },
                ),
            actions =
                GhostButtonActionState(
                    onClick = onButtonClick,
                ),
            modifier = Modifier.testTag(POINT_REDEMPTION_VERIFICATION_RESEND_CODE_BUTTON_TEST_TAG),
        )
    }
}

/**
 * V1 layout with a partial three-character code and default values for every other state field.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PointRedemptionVerificationComponentPreview() {
    val state =
        PointsRedemption2FAFormState(
            isEnabled = true,
            email = "email@email.com",
            verificationCode = "123",
        )
    val action =
        PointsRedemption2FAActionState(
            onCodeChanged = {},
            onFocusLost = {},
            onResendCode = {},
            startCountdown = {},
        )

    Column {
        PointRedemptionVerificationComponent(
            state = state,
            action = action,
        )
    }
}

/**
 * Same as the V1 preview but with shouldUseV2 set and padding around the card.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PointRedemptionVerificationComponentV2Preview() {
    val state =
        PointsRedemption2FAFormState(
            isEnabled = true,
            email = "email@email.com",
            verificationCode = "123",
            shouldUseV2 = true,
        )
    val action =
        PointsRedemption2FAActionState(
            onCodeChanged = {},
            onFocusLost = {},
            onResendCode = {},
            startCountdown = {},
        )

    Column(modifier = Modifier.padding(DomSize.small)) {
        PointRedemptionVerificationComponent(
            state = state,
            action = action,
        )
    }
}

/**
 * Setting resendCountDown to 0 shows the resend button instead of the countdown, alongside a
 * required-field inline error.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PointRedemptionVerificationComponentFieldIsRequiredPreview() {
    val state =
        PointsRedemption2FAFormState(
            isEnabled = true,
            email = "email@email.com",
            verificationCode = "123",
        )
    val action =
        PointsRedemption2FAActionState(
            onCodeChanged = {},
            onFocusLost = {},
            onResendCode = {},
            startCountdown = {},
        )
    val errorInfo =
        GenericInputErrorInfo(
            enabled = true,
            errorMessage = "Field is required",
        )

    Column {
        PointRedemptionVerificationComponent(
            state = state.copy(resendCountDown = 0, inlineError = errorInfo),
            action = action,
        )
    }
}

/**
 * A request error with resendDisabled set shows the error under the input and hides the whole
 * resend row.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PointRedemptionVerificationComponentTooManyAttemptsPreview() {
    val state =
        PointsRedemption2FAFormState(
            isEnabled = true,
            email = "email@email.com",
            verificationCode = "123",
        )
    val action =
        PointsRedemption2FAActionState(
            onCodeChanged = {},
            onFocusLost = {},
            onResendCode = {},
            startCountdown = {},
        )
    val errorInfo =
        GenericInputErrorInfo(
            enabled = true,
            errorMessage = "Too many attempts",
        )

    Column {
        PointRedemptionVerificationComponent(
            state = state.copy(inlineRequestError = errorInfo, resendDisabled = true),
            action = action,
        )
    }
}

/**
 * V2 version of the required-field preview: the resend button is shown and the inline error is
 * displayed.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PointRedemptionVerificationComponentFieldIsRequiredV2Preview() {
    val state =
        PointsRedemption2FAFormState(
            isEnabled = true,
            email = "email@email.com",
            verificationCode = "123",
            shouldUseV2 = true,
        )
    val action =
        PointsRedemption2FAActionState(
            onCodeChanged = {},
            onFocusLost = {},
            onResendCode = {},
            startCountdown = {},
        )
    val errorInfo =
        GenericInputErrorInfo(
            enabled = true,
            errorMessage = "Field is required",
        )

    Column(modifier = Modifier.padding(DomSize.small)) {
        PointRedemptionVerificationComponent(
            state = state.copy(resendCountDown = 0, inlineError = errorInfo),
            action = action,
        )
    }
}

/**
 * V2 version of the too-many-attempts preview: the request error is shown and the resend row is
 * hidden.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PointRedemptionVerificationComponentTooManyAttemptsV2Preview() {
    val state =
        PointsRedemption2FAFormState(
            isEnabled = true,
            email = "email@email.com",
            verificationCode = "123",
            shouldUseV2 = true,
        )
    val action =
        PointsRedemption2FAActionState(
            onCodeChanged = {},
            onFocusLost = {},
            onResendCode = {},
            startCountdown = {},
        )
    val errorInfo =
        GenericInputErrorInfo(
            enabled = true,
            errorMessage = "Too many attempts",
        )

    Column(modifier = Modifier.padding(DomSize.small)) {
        PointRedemptionVerificationComponent(
            state = state.copy(inlineRequestError = errorInfo, resendDisabled = true),
            action = action,
        )
    }
}

/**
 * Only a loss of focus is reported; gaining focus is ignored. onFocusLost fires each time the
 * input reports hasFocus as false.
 */
private fun handleFocusChangedV2(
    action: PointsRedemption2FAActionState,
    hasFocus: Boolean,
) {
    if (hasFocus.isFalse()) {
        action.onFocusLost()
    }
}

/**
 * Passes each edited value through unchanged; any length or format handling is left to
 * GenericInput and the action owner.
 */
private fun handleCodeChangedV2(
    action: PointsRedemption2FAActionState,
    value: String,
) {
    action.onCodeChanged(value)
}

/**
 * The resend request is issued before the countdown restarts, so the two callbacks always run in
 * that order on each click.
 */
private fun handleResendClickV2(action: PointsRedemption2FAActionState) {
    action.onResendCode()
    action.startCountdown()
}

// Hides the keyboard and clears focus; failures are swallowed.
private fun handleKeyboardDoneV2(
    platform: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    // Both calls share one runCatching block, so if hide throws, clearFocus is skipped and the
    // exception is dropped. With a null controller only clearFocus runs.
    runCatching {
        platform?.hide()
        focusManager.clearFocus()
    }
}

/**
 * This V1 handler and the three below behave exactly like their V2 counterparts; each layout wires
 * its own set.
 */
private fun handleFocusChanged(
    action: PointsRedemption2FAActionState,
    hasFocus: Boolean,
) {
    if (hasFocus.isFalse()) {
        action.onFocusLost()
    }
}

private fun handleCodeChanged(
    action: PointsRedemption2FAActionState,
    value: String,
) {
    action.onCodeChanged(value)
}

/**
 * As in V2, the resend callback runs first and the countdown restarts afterwards.
 */
private fun handleResendClickV1(action: PointsRedemption2FAActionState) {
    action.onResendCode()
    action.startCountdown()
}

// Hides the keyboard and clears focus; failures are swallowed.
private fun handleKeyboardDoneV1(
    platform: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    // As in V2, an exception from hide skips clearFocus, and a null controller leaves only the
    // focus clearing.
    runCatching {
        platform?.hide()
        focusManager.clearFocus()
    }
}
