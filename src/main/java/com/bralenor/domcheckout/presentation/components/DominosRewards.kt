/*
 * Renders the checkout rewards sign-up section as two mutually exclusive options, "sign up now"
 * and "sign up later". Choosing the first reveals confirm-email, password, confirm-password and
 * email-preference inputs. The public entry composable holds the selected option, a coroutine
 * scope and one shared FocusRequester, then passes them to either the original layout or the
 * card-based V2 layout, depending on a state flag. The form itself is not stored here: every edit
 * goes to the action object as a copied state plus a validation type, and the caller must feed the
 * new state back before a field changes. Each field asks for validation when it loses focus, and a
 * shimmer placeholder stands in for the section whenever the state asks for it.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onAutofillText
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction
import com.bralenor.domcheckout.presentation.components.checkoutCard.CheckoutCard
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.isStrict
import com.bralenor.domcommons.extensions.requiredField
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordComponent
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponent
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponentAction
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponentState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkText
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkTextState
import com.bralenor.dompiecraftdsm.atoms.passwordInput.PasswordInput
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.underlined
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.domcheckout.R
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Test tags let UI tests find each part of the section. The row, text and title tags are used by
 * both layouts, while the whole-section tag is applied only by the V2 card.
 */
internal const val DOMINOS_REWARDS_TAG = "dominosRewards"
internal const val DOMINOS_REWARDS_ROW_TAG = "dominosRewardsRow"
internal const val DOMINOS_REWARDS_TEXT_TAG = "dominosRewardsText"
internal const val DOMINOS_REWARDS_TITLE_TAG = "dominosRewardsTitle"

internal const val DOMINOS_REWARDS_IMAGE_TAG = "dominosRewardsImage"
internal const val DOMINOS_REWARDS_SHIMMER_TAG = "dominosRewardsShimmer"
internal const val DOMINOS_REWARDS_TITLE_SHIMMER_TAG = "dominosRewardsTitleShimmer"

internal const val DOMINOS_REWARDS_IMAGE_SHIMMER_TAG = "dominosRewardsImageShimmer"
internal const val DOMINOS_REWARDS_OPTION_SHIMMER_TAG = "dominosRewardsOptionShimmer"

internal const val DOMINOS_REWARDS_ENROLLING_DISCLAIMER_TAG = "dominosRewardsEnrollingDisclaimer"

/**
 * Line height for the V2 headline markdown, given in sp so it scales with the user's font size
 * setting.
 */
private val MARKDOWN_LINE_HEIGHT = 20.sp

internal const val DOMINOS_REWARDS_PASSWORD_TAG = "dominosRewardsPassword"
internal const val DOMINOS_REWARDS_CONFIRM_PASSWORD_TAG = "dominosRewardsConfirmPassword"
internal const val CHECKOUT_CONFIRM_EMAIL_TAG = "checkoutConfirmEmail"

/**
 * Option indices compared against the remembered selection and passed to the action. They must
 * differ from each other and from the initial value of -1, which means nothing has been chosen
 * yet.
 */
internal const val SIGNUP_NOW = 0
internal const val SIGNUP_LATER = 1

internal const val DELIVERY_FIELD_COUNT = 2
/**
 * Milliseconds passed to delay before focus is requested, so the sign-up fields' appear animation
 * can put the target field into the layout first.
 */
internal const val FOCUS_WAIT_TIME = 1000L

/**
 * Height of the V2 header image, converted with .dp where it is used, so 56f becomes a 56 dp tall
 * image.
 */
private const val DOMINOS_REWARDS_HEIGHT = 56f

/**
 * Shared by the background and the border in RewardsOption so the fill and the outline have the
 * same rounded corners.
 */
private val ROW_ROUNDED_CORNER_SHAPE = RoundedCornerShape(DomSize.small)

/**
 * Entry point that creates the composition-level objects both layouts need and picks the layout
 * from state.shouldUseV2. The selection, scope and FocusRequester are remembered here, above the
 * branch, so flipping the flag at runtime keeps the current choice instead of resetting it.
 */
@Composable
fun DominosRewards(
    modifier: Modifier = Modifier,
    state: DominosRewardsState,
    strictPasswordState: StrictPasswordState = StrictPasswordState(),
    action: DominosRewardsAction
) {
    // The selection lives only in this composition, not in the state object. At -1 both rows are
    // unselected and the sign-up fields hidden until the user taps one, and the caller learns of a
    // change only through onOptionSelected.
    val selectedOption = remember { mutableIntStateOf(-1) }
    // The scope is tied to this composable, so a pending delayed focus request is cancelled if the
    // section leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // One requester serves both layouts. It is attached to the confirm-email field when that field
    // is enabled and to the create-password field otherwise, so at most one node holds it at a
    // time.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Both branches take the same arguments. Only the frame around the shared option rows, header
    // and shimmer pieces differs.
    if (state.shouldUseV2) {
        DominosRewardsContentV2(
            modifier = modifier,
            state = state,
            strictPasswordState = strictPasswordState,
            selectedOption = selectedOption,
            action = action,
            coroutineScope = coroutineScope,
            focusRequester = focusRequester,
            focusManager = focusManager,
            keyboardController = keyboardController
        )
    } else {
        DominosRewardsContent(
            modifier = modifier,
            state = state,
            strictPasswordState = strictPasswordState,
            selectedOption = selectedOption,
            action = action,
            coroutineScope = coroutineScope,
            focusRequester = focusRequester,
            focusManager = focusManager,
            keyboardController = keyboardController
        )
    }
}

/**
 * Original layout: a plain column with top spacing, a title row, the two option rows and a closing
 * divider. Unlike V2, the caller's modifier goes on the outer column, so the spacing and divider
 * stay visible while the shimmer is shown.
 */
@Composable
private fun DominosRewardsContent(
    modifier: Modifier = Modifier,
    state: DominosRewardsState,
    strictPasswordState: StrictPasswordState,
    selectedOption: MutableIntState,
    action: DominosRewardsAction,
    coroutineScope: CoroutineScope,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {
    Column(
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.height(DomSize.xLarge))
        // While loading, the shimmer takes the place of the title and both options, but the top
        // spacer and bottom divider are still drawn.
        if (state.shouldShowDominosRewardsShimmer) {
            DominosRewardsShimmer()
        } else {
            HeadText()
            Spacer(modifier = Modifier.padding(vertical = DomSize.regular))

            // Grouping the two rows as a selectable group lets accessibility services announce
            // them as one set of choices.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) { selectableGroup() }
            ) {
                // Selecting this row first updates the local selection so the row recomposes as
                // selected. It then notifies the caller, and finally schedules focus into the
                // first sign-up field.
                RewardsOption(
                    index = SIGNUP_NOW,
                    selected = selectedOption.intValue == SIGNUP_NOW,
                    label = cmsString(key = DOMCMSEnumKeys.YES_I_LOVE_FREE_PIZZA),
                    onSelect = {
                        selectedOption.intValue = SIGNUP_NOW
                        action.onOptionSelected(SIGNUP_NOW)
                        // Give the sign-up fields time to appear before moving focus into them
                        coroutineScope.launch {
                            delay(FOCUS_WAIT_TIME)
                            // Re-checking after the delay stops focus from jumping when the user
                            // switched to the later option during the wait; by then the fields are
                            // no longer composed.
                            if (selectedOption.intValue == SIGNUP_NOW) {
                                focusRequester.requestFocus()
                            }
                        }
                    },
                    content = {
                        AnimatedVisibility(visible = state.isConfirmEmailRewardsEnabled) {
                            // Built in steps so the focus requester can be added conditionally
                            // below, while the test tag and top padding always apply.
                            var confirmEmailModifier = Modifier
                                .testTag(CHECKOUT_CONFIRM_EMAIL_TAG)
                                .padding(top = DomSize.xSmall)
                            // AnimatedVisibility keeps this content composed during its exit
                            // animation after the flag turns false. This guard drops the requester
                            // then, so it is never attached here and on the password field at the
                            // same time.
                            if (state.isConfirmEmailRewardsEnabled) {
                                confirmEmailModifier = confirmEmailModifier.focusRequester(focusRequester)
                            }
                            // Marks the field as an email-address target for autofill. Merging
                            // descendants makes the inner text field and its label one semantics
                            // node.
                            val confirmEmailSemanticsModifier =
                                confirmEmailModifier.semantics(mergeDescendants = true) {
                                    contentType = ContentType.EmailAddress
                                    // Autofilled text goes straight to the action rather than
                                    // through onInputChanged. Returning true reports the autofill
                                    // as handled.
                                    onAutofillText { text ->
                                        action.autoFillConfirmEmail(text.text)
                                        true
                                    }
                                }
                            // The field shows state.confirmEmail and the CONFIRM_EMAIL entry of
                            // errorInfo. Each keystroke sends a copy of the state with only
                            // confirmEmail changed, tagged so the caller can revalidate just this
                            // field; unless the caller pushes that state back, the shown text
                            // stays the same.
                            GenericInput(
                                GenericInputState(
                                    text = state.confirmEmail,
                                    errorInfo = state.errorInfo[DominosRewardValidationType.CONFIRM_EMAIL],
                                    keyboardType = KeyboardType.Email,
                                    imeAction = ImeAction.Next,
                                    maxLine = 1,
                                    keyboardActions = KeyboardActions(
                                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                                    ),
                                    hint = cmsString(key = DOMCMSEnumKeys.CONFIRM_EMAIL_ADDRESS).requiredField(),
                                    singleLine = true,
                                    fieldRequiredState = FieldRequiredState.REQUIRED
                                ),
                                GenericInputActionState(
                                    onInputChanged = {
                                        action.onStateChanged(
                                            state.copy(confirmEmail = it),
                                            DominosRewardValidationType.CONFIRM_EMAIL
                                        )
                                    },
                                    onFocusChanged = { focused ->
                                        if (!focused) {
                                            // Validation is requested only on blur, so errors
                                            // appear after the user leaves a field rather than
                                            // while they type.
                                            action.onFocusLost(DominosRewardValidationType.CONFIRM_EMAIL)
                                        }
                                    }
                                ),
                                confirmEmailSemanticsModifier
                            )
                        }

                        Spacer(modifier = Modifier.padding(vertical = DomSize.xSmall))

                        var passwordModifier = Modifier.testTag(DOMINOS_REWARDS_PASSWORD_TAG)
                        if (!state.isConfirmEmailRewardsEnabled) {
                            // When there is no confirm-email field, the password field is the
                            // first input and receives the delayed focus instead.
                            passwordModifier = passwordModifier.focusRequester(focusRequester)
                        }
                        PasswordInput(
                            passwordModifier.semantics {
                                // The Password content type lets autofill services offer saved
                                // passwords, and autofilled text goes to autoFillPassword. This
                                // field's error comes from passwordErrorAccordingToPolicy() rather
                                // than the errorInfo map.
                                contentType = ContentType.Password
                                onAutofillText { text ->
                                    action.autoFillPassword(text.text)
                                    true
                                }
                            },
                            GenericInputState(
                                text = state.password,
                                errorInfo = state.passwordErrorAccordingToPolicy(),
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Next,
                                hint = cmsString(key = DOMCMSEnumKeys.CREATE_PASSWORD).requiredField(),
                                keyboardActions = KeyboardActions(
                                    onNext = { focusManager.moveFocus(FocusDirection.Next) }
                                ),
                                fieldRequiredState = FieldRequiredState.REQUIRED
                            ),
                            GenericInputActionState(
                                onInputChanged = {
                                    action.onStateChanged(
                                        state.copy(password = it),
                                        DominosRewardValidationType.PASSWORD
                                    )
                                },
                                onFocusChanged = { focused ->
                                    if (!focused) {
                                        // Blur on the create-password field triggers PASSWORD
                                        // validation. The strict-policy checklist below is driven
                                        // separately by strictPasswordState.
                                        action.onFocusLost(DominosRewardValidationType.PASSWORD)
                                    }
                                }
                            )
                        )

                        AnimatedVisibility(visible = state.passwordPolicy.isStrict()) {
                            // Shown only when the password policy is strict. Its state comes from
                            // the caller, or is a default StrictPasswordState() from the entry
                            // point.
                            StrictPasswordComponent(
                                Modifier.padding(vertical = DomSize.xTiny),
                                strictPasswordState
                            )
                        }

                        Spacer(modifier = Modifier.padding(vertical = DomSize.xSmall))

                        PasswordInput(
                            Modifier
                                .semantics {
                                    // The confirm-password field has its own autofill hook. Its
                                    // error is read from errorInfo under CONFIRM_PASSWORD, and
                                    // requiredField() is not appended to its hint, unlike the two
                                    // fields above.
                                    contentType = ContentType.Password
                                    onAutofillText { text ->
                                        action.autoFillConfirmPassword(text.text)
                                        true
                                    }
                                }
                                .testTag(DOMINOS_REWARDS_CONFIRM_PASSWORD_TAG),
                            GenericInputState(
                                text = state.confirmPassword,
                                errorInfo = state.errorInfo[DominosRewardValidationType.CONFIRM_PASSWORD],
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Done,
                                hint = cmsString(key = DOMCMSEnumKeys.REENTER_PASSWORD_ASTERISK),
                                keyboardActions = KeyboardActions(
                                    onDone = {
                                        keyboardController?.hide()
                                        focusManager.clearFocus(force = true)
                                    }
                                ),
                                fieldRequiredState = FieldRequiredState.REQUIRED
                            ),
                            GenericInputActionState(
                                onInputChanged = {
                                    action.onStateChanged(
                                        state.copy(confirmPassword = it),
                                        DominosRewardValidationType.CONFIRM_PASSWORD
                                    )
                                },
                                onFocusChanged = { focused ->
                                    if (!focused) {
                                        // The Done key hides the keyboard and force-clears focus,
                                        // which takes focus from this field. So this branch also
                                        // runs and requests CONFIRM_PASSWORD validation when the
                                        // user finishes typing.
                                        action.onFocusLost(DominosRewardValidationType.CONFIRM_PASSWORD)
                                    }
                                }
                            )
                        )

                        AnimatedVisibility(
                            visible = state.requiresEmailOptInSelection,
                            modifier = Modifier.padding(top = DomSize.regular)
                        ) {
                            // Email preferences and the disclaimer appear only when the state says
                            // an opt-in choice is required, animating in below the password
                            // fields.
                            Column {
                                // The component receives the current opt-in value, its title, the
                                // two option labels and any EMAIL_OPT_IN error.
                                EmailPreferencesComponent(
                                    EmailPreferencesComponentState(
                                        state.emailOptIn,
                                        cmsString(key = DOMCMSEnumKeys.EMAIL_PREFERENCES),
                                        cmsString(key = DOMCMSEnumKeys.YES_I_WOULD_LIKE_TO_RECEIVE_MARKETING_EMAILS),
                                        cmsString(key = DOMCMSEnumKeys.NO_I_DO_NOT_WISH_TO_RECEIVE_MARKETING_EMAILS),
                                        state.errorInfo[DominosRewardValidationType.EMAIL_OPT_IN]
                                    ),
                                    EmailPreferencesComponentAction { emailOptIn, selectedLabel ->
                                        action.onStateChanged(
                                            state.copy(emailOptIn = emailOptIn),
                                            DominosRewardValidationType.EMAIL_OPT_IN
                                        )
                                        // The new opt-in value is sent before the chosen label is
                                        // tracked, so the caller's state is updated first.
                                        action.onTrackElementClicked(selectedLabel)
                                        // A radio-style choice has no natural blur, so
                                        // EMAIL_OPT_IN validation is requested right after each
                                        // selection to show or clear its error at once.
                                        action.onFocusLost(DominosRewardValidationType.EMAIL_OPT_IN)
                                    }
                                )
                                // Both links forward to navigation callbacks held by the action
                                // object; no navigation happens in this file.
                                EnrollingDisclaimerText(
                                    modifier = Modifier.padding(top = DomSize.regular),
                                    onTermsAndConditions = action.onNavigateToTermsAndConditions,
                                    onTermsOfUse = action.onNavigateToTermsOfUse
                                )
                            }
                        }
                    }
                )

                Spacer(modifier = Modifier.padding(vertical = DomSize.xSmall))

                // Choosing this option hides the sign-up fields, because RewardsOption composes
                // its content only when selected. No focus request is scheduled, since there is
                // nothing to focus.
                RewardsOption(
                    index = SIGNUP_LATER,
                    selected = selectedOption.intValue == SIGNUP_LATER,
                    label = cmsString(key = DOMCMSEnumKeys.ILL_SIGN_UP_LATER),
                    onSelect = {
                        selectedOption.intValue = SIGNUP_LATER
                        action.onOptionSelected(SIGNUP_LATER)
                    }
                )
            }
        }

        // Spacing and a full-width divider close the V1 section, in both the shimmer and the
        // loaded state.
        Spacer(modifier = Modifier.padding(vertical = DomSize.medium))
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(DomSize.minimal)
                .background(DomColor.coolGray200, RectangleShape)
        )
    }
}

/**
 * Card-based layout that wires the same fields and callbacks as the V1 content. Here the shimmer
 * replaces everything and takes the caller's modifier, the content sits in a CheckoutCard that
 * carries the section test tag, the header loads its image from state.imagePath, and no divider is
 * drawn.
 */
@Composable
private fun DominosRewardsContentV2(
    modifier: Modifier = Modifier,
    state: DominosRewardsState,
    strictPasswordState: StrictPasswordState,
    selectedOption: MutableIntState,
    action: DominosRewardsAction,
    coroutineScope: CoroutineScope,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {

    // The shimmer receives the outer modifier here, so the caller's padding or sizing also applies
    // to the placeholder. Nothing else is drawn while loading.
    if (state.shouldShowDominosRewardsShimmer) {
        DominosRewardsShimmer(modifier = modifier)
    } else {
        // The section tag is attached to the card, so tests that look up the whole section find it
        // only in V2 and only once loading ends.
        CheckoutCard(
            modifier = modifier.testTag(DOMINOS_REWARDS_TAG)
        ) {
            // imagePath may be null; HeadTextV2 then falls back to its bundled drawable.
            HeadTextV2(state.imagePath)

            // Top padding separates the options from the header inside the card, and the semantics
            // group mirrors the V1 option list.
            Column(
                modifier = Modifier
                    .padding(top = DomSize.small2)
                    .semantics(mergeDescendants = true) { selectableGroup() }
            ) {
                // Wiring matches the V1 option (local selection, then onOptionSelected, then a
                // delayed focus request), so a change to one layout's fields needs the same change
                // in the other.
                RewardsOption(
                    index = SIGNUP_NOW,
                    selected = selectedOption.intValue == SIGNUP_NOW,
                    label = cmsString(key = DOMCMSEnumKeys.YES_I_LOVE_FREE_PIZZA),
                    onSelect = {
                        selectedOption.intValue = SIGNUP_NOW
                        action.onOptionSelected(SIGNUP_NOW)
                        // Give the sign-up fields time to appear before moving focus into them
                        coroutineScope.launch {
                            delay(FOCUS_WAIT_TIME)
                            // Same guard as in V1: focus is skipped if the selection changed
                            // during the delay.
                            if (selectedOption.intValue == SIGNUP_NOW) {
                                focusRequester.requestFocus()
                            }
                        }
                    },
                    content = {
                        AnimatedVisibility(visible = state.isConfirmEmailRewardsEnabled) {
                            var confirmEmailModifier = Modifier
                                .testTag(CHECKOUT_CONFIRM_EMAIL_TAG)
                                .padding(top = DomSize.xSmall)
                            // Same exit-animation guard, which keeps the shared requester on a
                            // single field.
                            if (state.isConfirmEmailRewardsEnabled) {
                                confirmEmailModifier = confirmEmailModifier.focusRequester(focusRequester)
                            }
                            val confirmEmailSemanticsModifier =
                                confirmEmailModifier.semantics(mergeDescendants = true) {
                                    contentType = ContentType.EmailAddress
                                    onAutofillText { text ->
                                        action.autoFillConfirmEmail(text.text)
                                        true
                                    }
                                }
                            GenericInput(
                                GenericInputState(
                                    text = state.confirmEmail,
                                    errorInfo = state.errorInfo[DominosRewardValidationType.CONFIRM_EMAIL],
                                    keyboardType = KeyboardType.Email,
                                    imeAction = ImeAction.Next,
                                    maxLine = 1,
                                    keyboardActions = KeyboardActions(
                                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                                    ),
                                    hint = cmsString(key = DOMCMSEnumKeys.CONFIRM_EMAIL_ADDRESS).requiredField(),
                                    singleLine = true,
                                    fieldRequiredState = FieldRequiredState.REQUIRED
                                ),
                                GenericInputActionState(
                                    onInputChanged = {
                                        action.onStateChanged(
                                            state.copy(confirmEmail = it),
                                            DominosRewardValidationType.CONFIRM_EMAIL
                                        )
                                    },
                                    onFocusChanged = { focused ->
                                        if (!focused) {
                                            action.onFocusLost(DominosRewardValidationType.CONFIRM_EMAIL)
                                        }
                                    }
                                ),
                                confirmEmailSemanticsModifier
                            )
                        }

                        Spacer(modifier = Modifier.padding(vertical = DomSize.xSmall))

                        var passwordModifier = Modifier.testTag(DOMINOS_REWARDS_PASSWORD_TAG)
                        if (!state.isConfirmEmailRewardsEnabled) {
                            // The password field becomes the focus target when there is no
                            // confirm-email field.
                            passwordModifier = passwordModifier.focusRequester(focusRequester)
                        }
                        PasswordInput(
                            passwordModifier.semantics {
                                contentType = ContentType.Password
                                onAutofillText { text ->
                                    action.autoFillPassword(text.text)
                                    true
                                }
                            },
                            GenericInputState(
                                text = state.password,
                                errorInfo = state.passwordErrorAccordingToPolicy(),
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Next,
                                hint = cmsString(key = DOMCMSEnumKeys.CREATE_PASSWORD).requiredField(),
                                keyboardActions = KeyboardActions(
                                    onNext = { focusManager.moveFocus(FocusDirection.Next) }
                                ),
                                fieldRequiredState = FieldRequiredState.REQUIRED
                            ),
                            GenericInputActionState(
                                onInputChanged = {
                                    action.onStateChanged(
                                        state.copy(password = it),
                                        DominosRewardValidationType.PASSWORD
                                    )
                                },
                                onFocusChanged = { focused ->
                                    if (!focused) {
                                        action.onFocusLost(DominosRewardValidationType.PASSWORD)
                                    }
                                }
                            )
                        )

                        AnimatedVisibility(visible = state.passwordPolicy.isStrict()) {
                            StrictPasswordComponent(
                                Modifier.padding(vertical = DomSize.xTiny),
                                strictPasswordState
                            )
                        }

                        Spacer(modifier = Modifier.padding(vertical = DomSize.xSmall))

                        PasswordInput(
                            Modifier
                                .semantics {
                                    contentType = ContentType.Password
                                    onAutofillText { text ->
                                        action.autoFillConfirmPassword(text.text)
                                        true
                                    }
                                }
                                .testTag(DOMINOS_REWARDS_CONFIRM_PASSWORD_TAG),
                            GenericInputState(
                                text = state.confirmPassword,
                                errorInfo = state.errorInfo[DominosRewardValidationType.CONFIRM_PASSWORD],
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Done,
                                hint = cmsString(key = DOMCMSEnumKeys.REENTER_PASSWORD_ASTERISK),
                                keyboardActions = KeyboardActions(
                                    onDone = {
                                        keyboardController?.hide()
                                        focusManager.clearFocus(force = true)
                                    }
                                ),
                                fieldRequiredState = FieldRequiredState.REQUIRED
                            ),
                            GenericInputActionState(
                                onInputChanged = {
                                    action.onStateChanged(
                                        state.copy(confirmPassword = it),
                                        DominosRewardValidationType.CONFIRM_PASSWORD
                                    )
                                },
                                onFocusChanged = { focused ->
                                    if (!focused) {
                                        // Reached on any blur, including the forced focus clear
                                        // from the Done key.
                                        action.onFocusLost(DominosRewardValidationType.CONFIRM_PASSWORD)
                                    }
                                }
                            )
                        )

                        AnimatedVisibility(
                            visible = state.requiresEmailOptInSelection,
                            modifier = Modifier.padding(top = DomSize.regular)
                        ) {
                            Column {
                                EmailPreferencesComponent(
                                    EmailPreferencesComponentState(
                                        state.emailOptIn,
                                        cmsString(key = DOMCMSEnumKeys.EMAIL_PREFERENCES),
                                        cmsString(key = DOMCMSEnumKeys.YES_I_WOULD_LIKE_TO_RECEIVE_MARKETING_EMAILS),
                                        cmsString(key = DOMCMSEnumKeys.NO_I_DO_NOT_WISH_TO_RECEIVE_MARKETING_EMAILS),
                                        state.errorInfo[DominosRewardValidationType.EMAIL_OPT_IN]
                                    ),
                                    EmailPreferencesComponentAction { emailOptIn, selectedLabel ->
                                        action.onStateChanged(
                                            state.copy(emailOptIn = emailOptIn),
                                            DominosRewardValidationType.EMAIL_OPT_IN
                                        )
                                        // Same order as V1: state update, then click tracking,
                                        // then EMAIL_OPT_IN validation.
                                        action.onTrackElementClicked(selectedLabel)
                                        action.onFocusLost(DominosRewardValidationType.EMAIL_OPT_IN)
                                    }
                                )
                                EnrollingDisclaimerText(
                                    modifier = Modifier.padding(top = DomSize.regular),
                                    onTermsAndConditions = action.onNavigateToTermsAndConditions,
                                    onTermsOfUse = action.onNavigateToTermsOfUse
                                )
                            }
                        }
                    },
                )

                // Gap between the two option rows inside the card.
                Spacer(modifier = Modifier.padding(vertical = DomSize.xSmall))

                // Selecting later collapses the sign-up content, which also takes the requester's
                // node out of the composition.
                RewardsOption(
                    index = SIGNUP_LATER,
                    selected = selectedOption.intValue == SIGNUP_LATER,
                    label = cmsString(key = DOMCMSEnumKeys.ILL_SIGN_UP_LATER),
                    onSelect = {
                        selectedOption.intValue = SIGNUP_LATER
                        action.onOptionSelected(SIGNUP_LATER)
                    },
                )
            }
        }
        // This spacer below the card is emitted only in the loaded state; the shimmer branch has
        // no trailing space.
        Spacer(modifier = Modifier.padding(vertical = DomSize.xSmall))
    }
}

/**
 * Preview of the V1 layout with a masked password and no errors. The selection starts at -1, so
 * only the two option rows show.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun DominosRewardsPreview() {
    // Seeds the CMS store so the option labels and the headline resolve to readable text in the
    // preview.
    configCMSStrings()
    val state = DominosRewardsState(
        password = "********",
        errorInfo = mapOf()
    )
    // The action object takes nine callbacks, the first with two parameters. All are no-ops here,
    // so tapping in the preview changes only the local selection, and typed text never appears.
    DominosRewards(
        state = state,
        action = DominosRewardsAction(
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    )
}

/**
 * Loading placeholder shaped like the loaded section: a title block and an image block side by
 * side, then one block per option row. Each block carries its own test tag so tests can find it.
 */
@Composable
private fun DominosRewardsShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .testTag(DOMINOS_REWARDS_SHIMMER_TAG)
    ) {
        Row {
            Box(
                modifier = Modifier
                    .width(DomSize.mega11)
                    .height(DomSize.large)
                    .testTag(DOMINOS_REWARDS_TITLE_SHIMMER_TAG)
                    .shimmer()
                    .align(Alignment.CenterVertically)
            )
            Spacer(Modifier.padding(horizontal = DomSize.large))

            Box(
                modifier = Modifier
                    .width(DomSize.spacing130)
                    .height(DomSize.xXLarge)
                    .testTag(DOMINOS_REWARDS_IMAGE_SHIMMER_TAG)
                    .shimmer()
            )
        }

        Spacer(modifier = Modifier.padding(vertical = DomSize.regular))

        // Two placeholders, one for each of SIGNUP_NOW and SIGNUP_LATER, so a lookup of the option
        // shimmer tag finds two nodes.
        repeat(2) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DomSize.jumbo)
                    .testTag(DOMINOS_REWARDS_OPTION_SHIMMER_TAG)
                    .shimmer()
            )
            Spacer(modifier = Modifier.padding(vertical = DomSize.xSmall))
        }
    }
}

/**
 * Preview of the loading state. Only the shimmer flag is set, so the default of shouldUseV2
 * decides which layout's shimmer appears.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun DominosRewardsShimmerPreview() {
    configCMSStrings()
    val state = DominosRewardsState(
        shouldShowDominosRewardsShimmer = true
    )
    DominosRewards(
        state = state,
        action = DominosRewardsAction(
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    )
}


/**
 * Preview of the V2 card, drawn on a colored, padded background so the card's edges stand out.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun DominosRewardsV2Preview() {
    configCMSStrings()
    // The blue background and padding belong only to this preview, not to the component.
    Box(
        Modifier
            .background(DomColor.blue, shape = RectangleShape)
            .padding(DomSize.small),
    ) {
        val state = DominosRewardsState(
            password = "********",
            errorInfo = mapOf(),
            shouldUseV2 = true
        )
        DominosRewards(
            state = state,
            action = DominosRewardsAction(
                { _, _ -> },
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        )
    }
}

/**
 * Builds one line of text from five segments, two of which are clickable links that call the given
 * terms callbacks.
 */
@Composable
private fun EnrollingDisclaimerText(
    modifier: Modifier = Modifier,
    onTermsAndConditions: () -> Unit,
    onTermsOfUse: () -> Unit
) {
    // Each link value is read once so the same string serves as both the link text and its
    // annotation tag.
    val termsAndConditions = cmsString(key = DOMCMSEnumKeys.TERMS_AND_CONDITIONS)
    val termsOfUse = cmsString(key = DOMCMSEnumKeys.TERMS_OF_USE)
    // Spaces are added only after the first segment and before the last, so the middle CMS strings
    // must carry their own surrounding spaces or words run together. Plain segments use the
    // secondary text color, and links use blue800 with an underline.
    LinkText(
        modifier = modifier
            .fillMaxWidth()
            .testTag(DOMINOS_REWARDS_ENROLLING_DISCLAIMER_TAG),
        state = listOf(
            LinkTextState(
                text = "${cmsString(key = DOMCMSEnumKeys.BY_ENROLLING_YOU_AGREE_TO_COMPLY_WITH)} ",
                textColor = DomColor.textSecondary,
                textStyle = DomTextStyle.labelLabel5
            ),
            LinkTextState(
                text = termsAndConditions,
                textColor = DomColor.blue800,
                textStyle = DomTextStyle.labelLabel5.underlined(),
                linkAnnotation = LinkAnnotation.Clickable(
                    tag = termsAndConditions,
                    styles = null,
                    linkInteractionListener = { onTermsAndConditions() }
                )
            ),
            LinkTextState(
                text = cmsString(key = DOMCMSEnumKeys.OF_PIECE_OF_THE_PIE_REWARDS_AS_WELL_AS_OUR_GENERAL),
                textColor = DomColor.textSecondary,
                textStyle = DomTextStyle.labelLabel5
            ),
            LinkTextState(
                text = termsOfUse,
                textColor = DomColor.blue800,
                textStyle = DomTextStyle.labelLabel5.underlined(),
                linkAnnotation = LinkAnnotation.Clickable(
                    tag = termsOfUse,
                    styles = null,
                    linkInteractionListener = { onTermsOfUse() }
                )
            ),
            LinkTextState(
                text = " ${cmsString(key = DOMCMSEnumKeys.AND_THAT_YOU_ARE_AT_LEAST_13_YEARS_OLD)}",
                textColor = DomColor.textSecondary,
                textStyle = DomTextStyle.labelLabel5
            )
        )
    )
}

/**
 * V1 header: an uppercased title marked as a heading, with the bundled rewards image to its right.
 */
@Composable
private fun HeadText() {
    Row {
        Text(
            text = cmsString(key = DOMCMSEnumKeys.JOIN_DOMINOS_REWARDS).uppercase(),
            color = DomColor.checkoutHeaderTextColor,
            style = DomTextStyle.subHeadSubHead2,
            modifier = Modifier
                .testTag(DOMINOS_REWARDS_TITLE_TAG)
                .align(Alignment.CenterVertically)
                .semantics(mergeDescendants = true) { heading() }
        )

        Spacer(Modifier.padding(horizontal = DomSize.xLarge))

        // The image description comes from the Talkback strings, not CMS. The empty semantics
        // block with mergeDescendants makes the image a single accessibility node.
        Image(
            painter = painterResource(R.drawable.dom_dominos_rewards_new),
            contentDescription = Talkback.earnFreeDominosEveryTwoOrders,
            modifier = Modifier
                .testTag(DOMINOS_REWARDS_IMAGE_TAG)
                .semantics(mergeDescendants = true) {}
        )
    }
}

/**
 * V2 header: a centered column with the remote image above a markdown headline. The whole column
 * is one merged heading node, so screen readers read the image description and the headline
 * together as a heading.
 */
@Composable
private fun HeadTextV2(imagePath: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { heading() }
            .testTag(DOMINOS_REWARDS_TITLE_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fallback and error point to the same bundled drawable, so a missing path and a failed
        // load show the same image. ContentScale.Fit keeps its aspect ratio inside the 56 dp
        // height.
        DOMAsyncImage(
            modifier = Modifier.height(DOMINOS_REWARDS_HEIGHT.dp),
            data = DOMAsyncImageData(
                imagePath = imagePath,
                contentDescription = cmsString(key = DOMCMSEnumKeys.DOMINOS_REWARDS),
                fallbackImage = R.drawable.dom_dominos_rewards_blue_new,
                errorImage = R.drawable.dom_dominos_rewards_blue_new,
                contentScale = ContentScale.Fit
            )
        )

        // The CMS text is trimmed before it is rendered. Markdown spans use the blue span color
        // and the rest of the text red, limited to three lines.
        DOMMarkdown(
            modifier = Modifier
                .padding(horizontal = DomSize.medium)
                .padding(top = DomSize.small),
            data = DOMMarkdownData(
                style = DomTextStyle.mobileHeadLine2,
                text = cmsString(key = DOMCMSEnumKeys.EARN_FREE_DOMINOS_EVERY_2_ORDERS).trim(),
                textColor = DomColor.red,
                spanColor = DomColor.blue,
                maxLines = 3,
                lineHeight = MARKDOWN_LINE_HEIGHT
            )
        )
    }
}

/**
 * One selectable option card with a bold label and, when selected, optional content below it. The
 * index is passed back through onSelect, though the callers in this file ignore it and use their
 * own constants.
 */
@Composable
private fun RewardsOption(
    index: Int,
    selected: Boolean,
    label: String,
    onSelect: (Int) -> Unit,
    content: (@Composable () -> Unit)? = null
) {
    // A selected row gets a thicker blue border; unselected rows get a thin default border.
    // selectable with Role.Button gives the card its click handling and reports the selected state
    // to accessibility; a click calls onSelect first, then reports the label text to
    // ComponentClickedCallback.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = DomColor.regularSecondaryBackground,
                shape = ROW_ROUNDED_CORNER_SHAPE
            )
            .testTag(DOMINOS_REWARDS_ROW_TAG)
            .border(
                width = if (selected) DomSize.xTiny else DomSize.minimal,
                color = if (selected) DomColor.blue else DomColor.uiBackgroundBorder,
                shape = ROW_ROUNDED_CORNER_SHAPE
            )
            .padding(
                start = DomSize.spacing18,
                top = DomSize.regular,
                end = DomSize.regular,
                bottom = DomSize.regular
            )
            .selectable(
                selected = selected,
                enabled = true,
                role = Role.Button,
                onClick = {
                    onSelect(index)
                    ComponentClickedCallback.notifyClick(label)
                }
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1Bold,
                modifier = Modifier
                    .padding(end = DomSize.regular)
                    .weight(1f)
                    .testTag(DOMINOS_REWARDS_TEXT_TAG)
            )
        }
        // Content is composed only while the row is selected, so the sign-up fields leave the
        // composition when the other option is chosen. When they reappear they read their values
        // from the state again.
        Column {
            if (selected) {
                content?.invoke()
            }
        }
    }
}

/**
 * Helper called only by the previews in this file: it writes sample values for three keys into the
 * CMS store before a preview renders.
 */
private fun configCMSStrings() {
    setCMSString(
        key = DOMCMSEnumKeys.EARN_FREE_DOMINOS_EVERY_2_ORDERS,
        value = "Earn **free** Acme Pizza every 2 orders"
    )
    setCMSString(
        key = DOMCMSEnumKeys.YES_I_LOVE_FREE_PIZZA,
        value = "Yes, I love free pizza and more."
    )
    setCMSString(
        key = DOMCMSEnumKeys.ILL_SIGN_UP_LATER,
        value = "I'll sign up later."
    )
}
