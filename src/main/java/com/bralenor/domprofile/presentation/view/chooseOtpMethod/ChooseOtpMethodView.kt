/*
 * Renders the step where the user chooses whether a sign-in code is sent by email or by text
 * message, driven by the sign-in view model's form state. ChooseOtpMethodView collects that state
 * and tells the host when to block the view while the request loads. It also listens for the event
 * that moves on to code entry and wraps view model calls into an action state. State and actions
 * then go to a stateless content composable, which the previews at the end also render. Each
 * option's button shows a sending label and spinner while its own request runs, and an error toast
 * follows the request's error state.
 */
package com.bralenor.domprofile.presentation.view.chooseOtpMethod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.collectLatestNotNull
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.components.VerticalDividerOrComponent
import com.bralenor.domprofile.presentation.components.getLoadingState
import com.bralenor.domprofile.presentation.navigationEvents.SignInNavigationEvent
import com.bralenor.domprofile.presentation.state.SignInFormState
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel

/**
 * Test tags let UI tests find the title, the two contact labels and the two buttons; changing a
 * value breaks any test that looks it up.
 */
const val EMAIL_ME_BUTTON_TAG = "emailMeButton"
const val TEXT_ME_BUTTON_TAG = "textMeButton"
const val USER_EMAIL_TAG = "userEmail"
const val USER_MASKED_PHONE_TAG = "userMaskedPhone"
const val CHOOSE_OTP_METHOD_TITLE_TAG = "chooseOtpMethod"

@Composable
fun ChooseOtpMethodView(
    viewModel: SignInViewModel,
    externalActionState: ChooseOtpMethodExternalActionState,
) {
    // collectAsState recomposes this view on every new form state, so each read of masterState
    // below sees the latest value.
    val masterState by viewModel.signInFormState.collectAsState()

    val requestState: PresentationRequestState<Unit>? = masterState.chooseOtpRequestState

    // Keyed on the request state, so this reruns only when that state changes and pushes the
    // current loading flag to the host, which blocks the view while a code request is in flight.
    LaunchedEffect(requestState) {
        externalActionState.blockViewOnLoading(masterState.chooseOtpRequestState.isLoading())
    }

    // Keyed on Unit, so collection starts once when the view enters composition and stops when it
    // leaves. Only NavigateToEnterPasscode is handled here; every other sign-in navigation event
    // is ignored by this screen.
    LaunchedEffect(Unit) {
        viewModel.signInNavigationEvents.collectLatestNotNull { event ->
            if (event is SignInNavigationEvent.NavigateToEnterPasscode) {
                externalActionState.navigateToEnterPasscode()
            }
        }
    }

    // Binds the content's callbacks: the two method buttons go to the view model, while terms and
    // conditions navigation goes to the host.
    val actionState = ChooseOtpMethodActionState(
        onTextMeMethodClicked = { viewModel.sendTextMeOTPMethod() },
        onEmailMeMethodClicked = { viewModel.sendEmailMeOTPMethod() },
        onTermsAndConditionClicked = { externalActionState.navigateToTermsAndConditions() },
    )

    ChooseOtpMethodViewContent(masterState, actionState)

    // The toast is visible while the choose-OTP request is in error, and dismissing it hands
    // control back to the view model to clear that state.
    val errorMessage = cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)
    ErrorToast(
        errorMessage,
        masterState.chooseOtpRequestState.isError(),
        true,
    ) { viewModel.dismissErrorToast() }
}

/**
 * Stateless: it reads only the given form state and calls only the given actions, which is why the
 * previews can render it with fixed data and empty lambdas.
 */
@Composable
private fun ChooseOtpMethodViewContent(
    signInFormState: SignInFormState,
    actionState: ChooseOtpMethodActionState,
) {
    Column(
        modifier = Modifier
            .background(color = DomColor.regularPrimaryBackground, shape = RectangleShape)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = DomSize.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = cmsString(DOMCMSEnumKeys.SEND_CODE_TO_SIGN_IN),
            modifier = Modifier
                .padding(top = DomSize.large)
                .testTag(CHOOSE_OTP_METHOD_TITLE_TAG)
                .semantics { heading() },
            style = DomTextStyle.subHeadSubHead1,
            color = DomColor.text300,
            fontSize = TextUnit.Unspecified,
        )
        // Both options share the height of the taller one so the divider spans the row
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .width(IntrinsicSize.Max)
                .padding(top = DomSize.large),
        ) {
            // The email option is always shown; the text option below depends on the form state.
            CreateOTPMethodView(
                label = signInFormState.otcEmail,
                tag = USER_EMAIL_TAG,
                buttonLabel = emailMeLabel(signInFormState),
                loading = signInFormState.emailMeButtonLoading,
                buttonTag = EMAIL_ME_BUTTON_TAG,
                onClick = actionState.onEmailMeMethodClicked,
            )

            // The divider is added only together with the second option, so an email-only row has
            // no divider beside it.
            if (signInFormState.shouldShowTextMeOption) {
                VerticalDividerOrComponent()
                // maskedPhone may be null; an empty label is shown then, so the button still
                // renders with nothing above it.
                CreateOTPMethodView(
                    label = signInFormState.maskedPhone ?: "",
                    tag = USER_MASKED_PHONE_TAG,
                    buttonLabel = textMeLabel(signInFormState),
                    loading = signInFormState.textMeButtonLoading,
                    buttonTag = TEXT_ME_BUTTON_TAG,
                    onClick = actionState.onTextMeMethodClicked,
                )
            }
        }
        // Gated by showOTCTextMe, a different flag from shouldShowTextMeOption, so the disclaimer
        // and the text option are shown or hidden independently.
        if (signInFormState.showOTCTextMe) {
            CreateDisclaimerText {
                actionState.onTermsAndConditionClicked()
            }
        }
    }
}

@Composable
private fun emailMeLabel(signInFormState: SignInFormState): String {
    // For example, emailMeButtonLoading true gives the SENDING_EMAIL text; false gives EMAIL_ME.
    return when (signInFormState.emailMeButtonLoading) {
        true -> cmsString(DOMCMSEnumKeys.SENDING_EMAIL)
        else -> cmsString(DOMCMSEnumKeys.EMAIL_ME)
    }
}

@Composable
private fun textMeLabel(signInFormState: SignInFormState): String {
    // Same rule as the email label, driven only by the text button's own loading flag, so one
    // sending label never affects the other button.
    return when (signInFormState.textMeButtonLoading) {
        true -> cmsString(DOMCMSEnumKeys.SENDING_TEXT)
        else -> cmsString(DOMCMSEnumKeys.TEXT_ME)
    }
}

/**
 * Declared on RowScope so it can use weight: each option takes an equal share of the row width,
 * half each when both options are shown and the whole row when only email is.
 */
@Composable
private fun RowScope.CreateOTPMethodView(
    label: String,
    tag: String,
    buttonLabel: String,
    loading: Boolean,
    buttonTag: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.weight(weight = 1f, fill = true),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Kept to one line with an ellipsis so a long email address cannot wrap and make one
        // column taller than the other.
        Text(
            text = label,
            modifier = Modifier.testTag(tag),
            color = DomColor.text200,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = DomTextStyle.bodyBody1Bold,
        )
        // enabled = !loading stops repeated taps while that code request is running. The disabled
        // colors equal the enabled ones, so the loading state is shown only by the spinner and the
        // label, not by fading.
        RoundedButton(
            RoundedButtonStates(
                title = buttonLabel,
                enabled = !loading,
                circularProgressBarIsActive = getLoadingState(loading),
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                disabledContainerColor = DomColor.red,
                disabledContentColor = DomColor.white,
                style = DomTextStyle.labelLabel2,
                widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
            ),
            RoundedButtonActionState(onClick),
            Modifier
                .padding(top = DomSize.regular)
                .testTag(buttonTag),
        )
    }
}

/**
 * Preview of the email request in progress: the email button shows its sending label and spinner
 * while the text button stays idle.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun EmailMeLoadingPreview() {
    val signInFormState = SignInFormState(
        otcEmail = "sample.user@mail.example",
        maskedPhone = "(XXX) XXX-2775",
        emailMeButtonLoading = true,
    )
    ChooseOtpMethodViewContent(
        signInFormState,
        ChooseOtpMethodActionState(
            onTextMeMethodClicked = @ExcludeFromJacocoGeneratedReport {},
            onEmailMeMethodClicked = @ExcludeFromJacocoGeneratedReport {},
            onTermsAndConditionClicked = @ExcludeFromJacocoGeneratedReport {},
        ),
    )
}

/**
 * Preview with no request loading and a masked phone whose last four digits are present.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun WithTextNumber() {
    val signInFormState = SignInFormState(
        otcEmail = "sample.user@mail.example",
        maskedPhone = "(XXX) XXX-2775",
    )
    ChooseOtpMethodViewContent(
        signInFormState,
        ChooseOtpMethodActionState(
            onTextMeMethodClicked = @ExcludeFromJacocoGeneratedReport {},
            onEmailMeMethodClicked = @ExcludeFromJacocoGeneratedReport {},
            onTermsAndConditionClicked = @ExcludeFromJacocoGeneratedReport {},
        ),
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun NoTextNumber() {
    // Same as the preview above, except the masked phone has no visible digits.
    val signInFormState = SignInFormState(
        otcEmail = "sample.user@mail.example",
        maskedPhone = "(XXX) XXX-XXXX",
    )
    ChooseOtpMethodViewContent(
        signInFormState,
        ChooseOtpMethodActionState(
            onTextMeMethodClicked = @ExcludeFromJacocoGeneratedReport {},
            onEmailMeMethodClicked = @ExcludeFromJacocoGeneratedReport {},
            onTermsAndConditionClicked = @ExcludeFromJacocoGeneratedReport {},
        ),
    )
}

/**
 * Preview of the text request in progress, the reverse of EmailMeLoadingPreview: only the text
 * button is loading.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun TextMeLoadingPreview() {
    val signInFormState = SignInFormState(
        otcEmail = "sample.user@mail.example",
        maskedPhone = "(XXX) XXX-2775",
        textMeButtonLoading = true,
    )
    ChooseOtpMethodViewContent(
        signInFormState,
        ChooseOtpMethodActionState(
            onTextMeMethodClicked = @ExcludeFromJacocoGeneratedReport {},
            onEmailMeMethodClicked = @ExcludeFromJacocoGeneratedReport {},
            onTermsAndConditionClicked = @ExcludeFromJacocoGeneratedReport {},
        ),
    )
}
