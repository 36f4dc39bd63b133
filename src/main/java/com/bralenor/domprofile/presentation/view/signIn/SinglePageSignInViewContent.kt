/*
 * Renders the single-page sign-in screen from a SignInState snapshot and sends user events back
 * through the callbacks in SignInActionState, so it keeps no form data of its own.
 * SinglePageSignInViewContent reads the two loading flags and the per-field error info. It then
 * composes a header, the email and password form, the sign-in button, and the reset and join
 * links. When the one-time-password flag is set, it also shows an OR divider, a second email field
 * and a verification-code button. Field edits go back as a copied SignInFormState plus the
 * SignInValidationType that changed, and losing focus reports the type to validate. Locally it
 * keeps a click counter that drives a delayed TalkBack announcement of the current errors, and
 * semantics modifiers group nodes and hide decorative children so screen readers hear merged
 * descriptions.
 */
package com.bralenor.domprofile.presentation.view.signIn

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onAutofillText
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.passwordInput.PasswordInput
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.components.getLoadingState
import com.bralenor.domprofile.presentation.state.SignInFormState
import com.bralenor.domprofile.presentation.utils.SignInValidationType
import com.bralenor.domprofile.presentation.view.emailInput.EmailInput
import com.bralenor.domprofile.presentation.view.emailInput.EmailInputAction
import com.bralenor.domprofile.presentation.view.emailInput.EmailInputData

import kotlinx.coroutines.delay

/**
 * Tags attached with testTag so nodes can be found by tag in the semantics tree; changing a value
 * changes what any tag lookup must use.
 */
const val SINGLE_PAGE_SIGN_REQUIRED_FIELDS_MESSAGE_TAG = "singlePageSignInRequiredFieldsMessage"
const val SINGLE_PAGE_SIGN_IN_EMAIL_TAG = "singlePageSignInEmail"
const val SINGLE_PAGE_SIGN_IN_PASSWORD_TAG = "singlePageSignInPassword"
const val SINGLE_PAGE_SIGN_IN_OR_DIVIDER_TAG = "singlePageSignInOrDivider"
const val SINGLE_PAGE_SIGN_IN_GET_A_VERIFICATION_CODE_EMAIL_TAG = "singlePageSignInGetAVerificationCodeEmail"
const val SINGLE_PAGE_SIGN_IN_GET_A_VERIFICATION_CODE_CTA_TAG = "singlePageSignInGetAVerificationCode"
const val SINGLE_PAGE_SIGN_IN_SIGN_IN_CTA_TAG = "singlePageSignInCTA"
const val SINGLE_PAGE_SIGN_IN_RESET_PASSWORD_CTA_TAG = "singlePageSignInResetPasswordCTA"
const val SINGLE_PAGE_SIGN_IN_JOIN_NOW_CTA_TAG = "singlePageSignInJoinNowCTA"
const val SINGLE_PAGE_SIGN_ALREADY_HAVE_AN_ACCOUNT_TAG = "singlePageSignInAlreadyHaveAnAccount"
const val SINGLE_PAGE_SIGN_IN_HEADER_IMAGE_TAG = "singlePageSignInHeaderImage"
const val SINGLE_PAGE_SIGN_IN_HEADER_JOIN_NOW_CTA_TAG = "singlePageSignInHeaderJoinNowCTA"
const val SINGLE_PAGE_SIGN_IN_HEADER_DESCRIPTION_TAG = "singlePageSignInHeaderDescription"
/**
 * Milliseconds the announcement effect waits after a sign-in click before it reads the error
 * messages.
 */
private const val SMALL_DELAY = 100L
/**
 * Fixed width of the header image; with ContentScale.FillWidth the drawn height follows the
 * image's aspect ratio.
 */
private val IMAGE_WIDTH = 180.dp

/**
 * Stateless screen body: what it shows comes from state, and interactions call into action, which
 * must feed updated state back for the UI to change.
 */
@Composable
fun SinglePageSignInViewContent(
    state: SignInState,
    action: SignInActionState,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Either request in flight counts as loading; enabled is its negation and is handed to the
    // header button, the links and both buttons so they turn off while any request runs.
    val loading = state.isSignInButtonLoading || state.isSignInWithoutPasswordButtonLoading
    val currentView = LocalView.current
    val enabled = !loading

    // Gives a message only when an entry exists for the type and its enabled flag is set; a
    // missing or disabled entry yields null, which the announcement drops.
    val emailError = state.formState.errorInfo[SignInValidationType.EMAIL]
        ?.takeIf { it.enabled }?.errorMessage

    val passwordError = state.formState.errorInfo[SignInValidationType.PASSWORD]
        ?.takeIf { it.enabled }?.errorMessage

    // Bumped by onPasswordContinueAction and used as the LaunchedEffect key, so each increment
    // cancels a pending announcement and starts a new one; remember keeps it across
    // recompositions.
    var signInClickCount by remember { mutableIntStateOf(0) }
    // rememberUpdatedState lets the running coroutine read the error values from the latest
    // recomposition rather than the ones captured at launch, so errors set by the click itself are
    // seen after the delay.
    val latestEmailError by rememberUpdatedState(emailError)
    val latestPasswordError by rememberUpdatedState(passwordError)

    // Announces the validation errors to TalkBack after each sign-in attempt
    LaunchedEffect(signInClickCount) {
        // Zero means no click has happened yet, so the first composition announces nothing.
        if (signInClickCount == 0) return@LaunchedEffect

        // Waiting lets onSignInClicked update the error info and recompose before the messages are
        // read.
        delay(timeMillis = SMALL_DELAY)

        // Email comes first, then password, and nulls are dropped; for example messages "A" and
        // "B" are spoken as "A. B", and a lone password error is spoken alone.
        val errors = listOfNotNull(latestEmailError, latestPasswordError)
        if (errors.isNotEmpty()) {
            val talkback = errors.joinToString(separator = ". ")
            currentView.announceForAccessibility(talkback)
        }
    }

    // Read once because the text is used both as the form group's description and as visible text;
    // joinNowText likewise feeds the header and the bottom link.
    val alreadyHaveAnAccountText = cmsString(key = DOMCMSEnumKeys.ALREADY_HAVE_AN_ACCOUNT)
    val joinNowText = cmsString(key = DOMCMSEnumKeys.JOIN_NOW_NO_DOT)

    // Used as the sign-in button's click: hides the keyboard, bumps the counter to trigger the
    // announcement, then asks for sign-in. The password field's Done action calls onSignInClicked
    // directly instead of this lambda.
    val onPasswordContinueAction = {
        keyboardController?.hide()
        signInClickCount++
        action.onSignInClicked()
    }

    // The whole screen scrolls vertically, and the traversal group keeps screen reader order
    // within its children.
    Column(
        modifier = Modifier
            .background(color = DomColor.RegularPrimaryBackground)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .semantics { isTraversalGroup = true },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header receives the same enabled flag and join callback as the bottom join link.
        CreateHeader(
            imagePath = state.imagePath,
            enabled = enabled,
            joinNowText = joinNowText,
            headerText = cmsString(key = DOMCMSEnumKeys.JOIN_TODAY_AND_START_EARNING),
            onJoinNowClick = { action.onJoinNowButtonClicked() }
        )

        // traversalIndex 1 places this group after siblings that keep the default index 0, such as
        // the header; its description is the "already have an account" text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.Medium)
                .semantics {
                    contentDescription = alreadyHaveAnAccountText
                    isTraversalGroup = true
                    traversalIndex = 1f
                },
        ) {
            Text(
                modifier = Modifier
                    .padding(top = DomSize.Large)
                    .testTag(tag = SINGLE_PAGE_SIGN_ALREADY_HAVE_AN_ACCOUNT_TAG),
                text = alreadyHaveAnAccountText,
                style = DomTextStyle.BodyBody1Bold,
                color = DomColor.TextSecondary,
                fontSize = TextUnit.Unspecified,
            )

            CreateLogin(
                state = state,
                action = action,
                focusManager = focusManager,
                keyboardController = keyboardController,
            )

            // The spinner follows only the password sign-in request, while enabled turns false
            // when either request runs.
            CreateSignInCTA(
                loading = state.isSignInButtonLoading,
                enabled = enabled,
                keyboardController = keyboardController,
                onClick = onPasswordContinueAction,
            )

            // Link text pairs a plain prompt with a tappable reset label, laid out by
            // CreateClickableText.
            CreateClickableText(
                modifier = Modifier
                    .padding(top = DomSize.XLarge)
                    .testTag(tag = SINGLE_PAGE_SIGN_IN_RESET_PASSWORD_CTA_TAG),
                enabled = enabled,
                primaryText = cmsString(key = DOMCMSEnumKeys.FORGOT_PASSWORD),
                secondaryText = cmsString(key = DOMCMSEnumKeys.RESET_PASSWORD),
                onClick = { action.onForgotPasswordClicked() },
            )

            // Three separate AnimatedVisibility blocks read the same flag, so the divider, the
            // field and the button each animate in or out on their own when it changes.
            AnimatedVisibility(visible = state.formState.isOneTimePasswordFeatureEnabled) {
                CreateOrDivider()
            }

            AnimatedVisibility(visible = state.formState.isOneTimePasswordFeatureEnabled) {
                CreateGetAVerificationCodeEmailField(
                    state = state,
                    actionState = action,
                    keyboardController = keyboardController,
                )
            }

            AnimatedVisibility(visible = state.formState.isOneTimePasswordFeatureEnabled) {
                // Spinner tracks the code request, while !loading disables the button during
                // either request.
                CreateGetAVerificationCodeCTA(
                    loading = state.isSignInWithoutPasswordButtonLoading,
                    enabled = !loading,
                    onClick = { action.onSignInWithoutPasswordClicked() },
                )
            }

            // The bottom join link shares joinNowText and the join callback with the header.
            CreateClickableText(
                modifier = Modifier
                    .padding(top = DomSize.Large)
                    .testTag(tag = SINGLE_PAGE_SIGN_IN_JOIN_NOW_CTA_TAG),
                enabled = enabled,
                primaryText = cmsString(key = DOMCMSEnumKeys.DONT_HAVE_AN_ACCOUNT),
                secondaryText = joinNowText,
                onClick = { action.onJoinNowButtonClicked() },
            )
        }

        Spacer(modifier = Modifier.height(height = DomSize.Regular))
    }
}

/**
 * Blue banner with an image, a join button and promo text, exposed to accessibility as one
 * clickable node. Its children are hidden, the parent's description is the header text followed by
 * the join text, and its custom click action calls onJoinNowClick.
 */
@Composable
private fun CreateHeader(
    imagePath: String?,
    enabled: Boolean,
    joinNowText: String,
    headerText: String,
    onJoinNowClick: () -> Unit
) {
    // For example "Join today" and "Join now" give the description "Join today Join now".
    val headerDescription = "$headerText $joinNowText"

    Column(
        modifier = Modifier
            .background(color = DomColor.Blue800)
            .fillMaxWidth()
            .padding(
                start = DomSize.Large,
                top = DomSize.Regular,
                end = DomSize.Large,
                bottom = DomSize.Large,
            )
            .semantics {
                contentDescription = headerDescription
                isTraversalGroup = true
                // The accessibility action is labelled with the join text; returning true reports
                // it as handled.
                onClick(label = joinNowText) {
                    onJoinNowClick()
                    true
                }
            },
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pins the image to the start and the button to the end, with leftover width
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Image at the top
            DOMAsyncImage(
                modifier = Modifier
                    .width(width = IMAGE_WIDTH)
                    .testTag(SINGLE_PAGE_SIGN_IN_HEADER_IMAGE_TAG)
                    .semantics { hideFromAccessibility() },
                data = DOMAsyncImageData(
                    imagePath = imagePath,
                    contentDescription = cmsString(key = DOMCMSEnumKeys.DOMINOS_REWARDS),
                    contentScale = ContentScale.FillWidth,
                ),
            )

            // Join now CTA button
            RoundedButton(
                states = RoundedButtonStates(
                    title = joinNowText.uppercase(),
                    enabled = enabled,
                    containerColor = DomColor.White,
                    disabledContainerColor = DomColor.White,
                    contentColor = DomColor.Blue800,
                    disabledContentColor = DomColor.Blue800,
                    style = DomTextStyle.LabelLabel2,
                    widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                ),
                state = RoundedButtonActionState(onClick = onJoinNowClick),
                modifier = Modifier
                    .semantics { hideFromAccessibility() }
                    .padding(start = DomSize.XSmall)
                    .testTag(tag = SINGLE_PAGE_SIGN_IN_HEADER_JOIN_NOW_CTA_TAG),
            )
        }

        Spacer(modifier = Modifier.height(height = DomSize.Regular))

        // Hidden because its text is already read as part of the parent's description.
        Text(
            text = headerText,
            modifier = Modifier
                .semantics { hideFromAccessibility() }
                .testTag(tag = SINGLE_PAGE_SIGN_IN_HEADER_DESCRIPTION_TAG),
            style = DomTextStyle.BodyBody1Bold,
            color = DomColor.White,
            fontSize = TextUnit.Unspecified,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Shows the required-fields note and the email and password inputs. Each edit sends a copy of
 * formState with one field replaced, so the caller must store it for the field to show the new
 * text. Losing focus asks for validation of that field.
 */
@Composable
private fun CreateLogin(
    state: SignInState,
    action: SignInActionState,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(top = DomSize.Small),
    ) {
        // Merged into one traversal group so the note is read as a single item.
        Text(
            text = cmsString(key = DOMCMSEnumKeys.ALL_FIELDS_MARKED_REQUIRED),
            modifier = Modifier
                .padding(bottom = DomSize.Medium)
                .semantics(mergeDescendants = true) { isTraversalGroup = true }
                .testTag(tag = SINGLE_PAGE_SIGN_REQUIRED_FIELDS_MESSAGE_TAG),
            style = DomTextStyle.BodyBody2,
            color = DomColor.TextTertiary,
        )
        // Next moves focus on to the password field, and autofill goes through autoFillEmail
        // rather than onStateChanged. The label key is fully qualified because the imported
        // DOMCMSEnumKeys is the profile enum. This field is disabled only during password sign-in.
        EmailInput(
            data = EmailInputData(
                modifier = Modifier
                    .testTag(tag = SINGLE_PAGE_SIGN_IN_EMAIL_TAG)
                    .semantics {
                        // The content type marks the node as an email field for the autofill
                        // service.
                        contentType = ContentType.EmailAddress
                        onAutofillText {
                            action.autoFillEmail(it.text)
                            true
                        }
                    },
                label = cmsString(key = com.bralenor.domcommons.DOMCMSEnumKeys.EMAIL_ASTERISK),
                value = state.formState.email,
                error = state.formState.errorInfo[SignInValidationType.EMAIL],
                enabled = !state.isSignInButtonLoading,
                fieldRequiredState = FieldRequiredState.REQUIRED,
            ),
            action = EmailInputAction(
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                onFocusLost = { hasFocus ->
                    if (!hasFocus) {
                        // Only losing focus is reported; gaining focus does nothing.
                        action.onFocusLost(SignInValidationType.EMAIL)
                    }
                },
                updateState = {
                    action.onStateChanged(state.formState.copy(email = it), SignInValidationType.EMAIL)
                },
            ),
        )
        // Disabled while either request runs; Done hides the keyboard and asks for sign-in. The
        // full error entry is passed, and the input decides how to show it.
        PasswordInput(
            modifier = Modifier
                .padding(top = DomSize.Regular)
                .testTag(tag = SINGLE_PAGE_SIGN_IN_PASSWORD_TAG)
                .semantics {
                    // Marks the node as a password field for autofill, which writes through
                    // autoFillPassword; returning true tells autofill the text was taken.
                    contentType = ContentType.Password
                    onAutofillText {
                        action.autoFillPassword(it.text)
                        true
                    }
                },
            data = GenericInputState(
                text = state.formState.password,
                errorInfo = state.formState.errorInfo[SignInValidationType.PASSWORD],
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
                hint = cmsString(key = com.bralenor.domcommons.DOMCMSEnumKeys.PASSWORD_ASTERISK),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    action.onSignInClicked()
                }),
                enabled = !state.isSignInButtonLoading && !state.isSignInWithoutPasswordButtonLoading,
                fieldRequiredState = FieldRequiredState.REQUIRED,
            ),
            action = GenericInputActionState(
                onInputChanged = {
                    action.onStateChanged(state.formState.copy(password = it), SignInValidationType.PASSWORD)
                },
                onFocusChanged = { hasFocus ->
                    if (!hasFocus) {
                        // Validation of the password runs on blur only, matching the email field.
                        action.onFocusLost(SignInValidationType.PASSWORD)
                    }
                },
            ),
        )
    }
}

/**
 * Full-width red sign-in button. Its disabled container color equals the enabled one, so disabling
 * does not change the fill. A click hides the keyboard before calling onClick.
 */
@Composable
private fun CreateSignInCTA(
    modifier: Modifier = Modifier,
    loading: Boolean,
    enabled: Boolean,
    keyboardController: SoftwareKeyboardController?,
    onClick: () -> Unit,
) {
    // Loading swaps the label, so loading true shows the uppercased SIGNING_IN text next to the
    // spinner, and false shows SIGN_IN.
    val buttonText =
        when (loading) {
            true -> cmsString(key = DOMCMSEnumKeys.SIGNING_IN)
            false -> cmsString(key = DOMCMSEnumKeys.SIGN_IN)
        }

    RoundedButton(
        states = RoundedButtonStates(
            title = buttonText.uppercase(),
            enabled = enabled,
            containerColor = DomColor.BrandAccessibleRed,
            disabledContainerColor = DomColor.BrandAccessibleRed,
            contentColor = DomColor.RegularPrimaryBackground,
            style = DomTextStyle.LabelLabel2,
            circularProgressBarIsActive = getLoadingState(isVisible = loading),
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
        ),
        state = RoundedButtonActionState(onClick = {
            keyboardController?.hide()
            onClick()
        }),
        modifier = modifier
            .padding(top = DomSize.Large)
            .testTag(tag = SINGLE_PAGE_SIGN_IN_SIGN_IN_CTA_TAG),
    )
}

/**
 * Second email field for the code flow. It binds otcEmail and the OTCEMail error entry, sends
 * edits with that type, and autofills through autoFillOTCEmail. Its Done action hides the keyboard
 * and requests a verification code instead of password sign-in.
 */
@Composable
private fun CreateGetAVerificationCodeEmailField(
    modifier: Modifier = Modifier,
    state: SignInState,
    actionState: SignInActionState,
    keyboardController: SoftwareKeyboardController?
) {
    EmailInput(
        data = EmailInputData(
            modifier = modifier
                .padding()
                .testTag(tag = SINGLE_PAGE_SIGN_IN_GET_A_VERIFICATION_CODE_EMAIL_TAG)
                .semantics {
                    contentType = ContentType.EmailAddress
                    onAutofillText {
                        actionState.autoFillOTCEmail(it.text)
                        true
                    }
                },
            label = cmsString(key = com.bralenor.domcommons.DOMCMSEnumKeys.EMAIL_ASTERISK),
            value = state.formState.otcEmail,
            error = state.formState.errorInfo[SignInValidationType.OTCEMail],
            enabled = !state.isSignInWithoutPasswordButtonLoading && !state.isSignInButtonLoading,
            fieldRequiredState = FieldRequiredState.REQUIRED,
        ),
        action = EmailInputAction(
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                actionState.onSignInWithoutPasswordClicked()
            }),
            onFocusLost = { hasFocus ->
                if (!hasFocus) {
                    // Blur triggers OTCEMail validation only, leaving the password form's errors
                    // untouched.
                    actionState.onFocusLost(SignInValidationType.OTCEMail)
                }
            },
            updateState = {
                actionState.onStateChanged(state.formState.copy(otcEmail = it), SignInValidationType.OTCEMail)
            },
        ),
    )
}

/**
 * Outlined button on the page background with a red border and red text, both kept in the disabled
 * state. The spinner is drawn in red so it shows on the light fill.
 */
@Composable
private fun CreateGetAVerificationCodeCTA(
    loading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    RoundedButton(
        states = RoundedButtonStates(
            title = cmsString(key = DOMCMSEnumKeys.GET_A_VERIFICATION_CODE).uppercase(),
            enabled = enabled,
            containerColor = DomColor.RegularPrimaryBackground,
            disabledContainerColor = DomColor.RegularPrimaryBackground,
            contentColor = DomColor.BrandAccessibleRed,
            disabledContentColor = DomColor.BrandAccessibleRed,
            borderColor = DomColor.BrandAccessibleRed,
            borderSize = DomSize.XTiny,
            style = DomTextStyle.LabelLabel2,
            circularProgressBarIsActive = getLoadingState(
                isVisible = loading,
                color = DomColor.Red,
            ),
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
        ),
        state = RoundedButtonActionState(onClick = onClick),
        modifier = Modifier
            .padding(top = DomSize.Large, bottom = DomSize.XSmall)
            .testTag(tag = SINGLE_PAGE_SIGN_IN_GET_A_VERIFICATION_CODE_CTA_TAG),
    )
}

/**
 * Centered row of a plain prompt, a tappable label and an arrow. The tappable text runs onClick
 * only when enabled is true.
 */
@Composable
private fun CreateClickableText(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    primaryText: String,
    secondaryText: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Merged into one node whose description is the prompt text itself.
        Text(
            text = primaryText,
            modifier = Modifier
                .padding(end = DomSize.XSmall)
                .semantics(mergeDescendants = true) { contentDescription = primaryText },
            style = DomTextStyle.BodyBody1,
            color = DomColor.TextPrimary,
        )
        // The enabled check lives in this lambda, so the text stays tappable but does nothing
        // while disabled.
        ClickableText(
            state = ClickableTextState(
                text = secondaryText,
                style = DomTextStyle.BodyBody2Bold,
                color = DomColor.Blue800,
            ),
            action = ClickableTextAction(onClick = { if (enabled) onClick() }),
            modifier = Modifier,
        )
        // The arrow forwards taps straight to onClick; it has no content description and is hidden
        // from accessibility.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(DomSize.Large)
                .semantics { hideFromAccessibility() },
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
            )
        }
    }
}

/**
 * Preview with the sign-in button in its loading state and the code flow hidden.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SinglePageSignInOneTimePasswordDisabledPreview() {
    SinglePageSignInViewContent(
        state = SignInState(
            formState = SignInFormState(isOneTimePasswordFeatureEnabled = false),
            isSignInButtonLoading = true,
        ),
        action = SignInActionState(
            onFocusLost = {},
            onStateChanged = { _, _ -> },
            onSignInClicked = {},
            onForgotPasswordClicked = {},
            onJoinNowButtonClicked = {},
            autoFillEmail = {},
            autoFillPassword = {},
            autoFillOTCEmail = {},
        ),
    )
}

/**
 * Same loading state with the one-time-password flag on, so the divider, code field and code
 * button are shown.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SinglePageSignInOneTimePasswordEnabledPreview() {
    SinglePageSignInViewContent(
        state = SignInState(
            formState = SignInFormState(isOneTimePasswordFeatureEnabled = true),
            isSignInButtonLoading = true,
        ),
        action = SignInActionState(
            onFocusLost = {},
            onStateChanged = { _, _ -> },
            onSignInClicked = {},
            onForgotPasswordClicked = {},
            onJoinNowButtonClicked = {},
            autoFillEmail = {},
            autoFillPassword = {},
            autoFillOTCEmail = {},
        ),
    )
}

/**
 * The RowScope receiver makes weight available; each line takes an equal share of the width left
 * after the OR label.
 */
@Composable
private fun RowScope.CreateDivider() =
    Box(
        modifier = Modifier
            .height(height = DomSize.Minimal)
            .weight(weight = 1f)
            .background(color = DomColor.Dough400),
    )

/**
 * Public OR separator: two weighted lines around an uppercased label.
 */
@Composable
fun CreateOrDivider(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics {
                isTraversalGroup = true
                // The divider is decorative, so screen readers skip the whole row.
                hideFromAccessibility()
            }
            .testTag(tag = SINGLE_PAGE_SIGN_IN_OR_DIVIDER_TAG),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CreateDivider()
        Text(
            text = cmsString(key = DOMCMSEnumKeys.OR).uppercase(),
            modifier = Modifier.padding(horizontal = DomSize.XSmall),
            style = DomTextStyle.LabelLabel4,
            color = DomColor.Text200,
        )
        CreateDivider()
    }
}
