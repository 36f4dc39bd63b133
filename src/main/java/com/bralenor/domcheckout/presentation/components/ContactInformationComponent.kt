/*
 * Draws the checkout's contact section from a ContactInfoFormState and sends every edit back
 * through ContactInformationFormActions, holding no state of its own. Each input builds a whole
 * new state with state.copy, replacing one field, and hands it to onStateChanged with the field's
 * ContactInfoValidationType. The caller must feed that state back before the typed text appears.
 * Errors are read from state.errorInfo under the same type, so the type given to an input picks
 * its error, its reported type on change and its focus-loss report. Test tags join a fixed prefix
 * with the validation type's name or the opt-in choice.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions
import com.bralenor.domcheckout.presentation.state.ContactInfoCardState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.HeaderText
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tag on the section's outer column, whichever of shimmer, form or card it holds.
 */
const val CONTACT_INFORMATION_COMPONENT_TAG = "ContactInformationComponent"
/**
 * Prefix joined with the ContactInfoValidationType name, giving tags such as
 * "ContactInformationInput_EMAIL".
 */
const val CONTACT_INFORMATION_INPUT_TAG = "ContactInformationInput_"
/**
 * Prefix joined with the Boolean choice, giving "ContactInformationEmailOptIn_true" for yes and
 * "ContactInformationEmailOptIn_false" for no.
 */
const val CONTACT_INFORMATION_EMAIL_OPT_IN_TAG = "ContactInformationEmailOptIn_"

/**
 * The checkout's contact section (both checkout screens call it): a shimmer while the contact data loads, the editable
 * form (with the sign-in banner for guests) while [ContactInfoFormState.shouldShowContactInfoForm], else the filled
 * card with its edit button. Every change goes to [actions] with the field's validation type.
 */
@Composable
fun ContactInformationComponent(
    modifier: Modifier = Modifier,
    state: ContactInfoFormState,
    actions: ContactInformationFormActions,
    bringIntoViewRequester: BringIntoViewRequester,
) {
    // The requester sits on the whole column, so a caller holding it can scroll the section into
    // view in any of its three states.
    Column(modifier = modifier.bringIntoViewRequester(bringIntoViewRequester).testTag(CONTACT_INFORMATION_COMPONENT_TAG)) {
        // Order sets priority: the shimmer wins when both flags are true, and the card appears
        // only when neither is set. The card gets only name, email and phone, so the extension and
        // the opt-in choice are not shown there.
        when {
            state.shouldShowContactInfoShimmer -> ContactInformationFormShimmer()
            state.shouldShowContactInfoForm -> ContactInformationForm(state, actions)
            else -> ContactInformationCard(
                ContactInfoCardState(state.fullName, state.email, state.phoneNumber, shouldUseV2 = state.shouldUseV2),
                actions.onEdit,
            )
        }
        // Drawn after every branch, so the gap below the section is the same for shimmer, form and
        // card.
        Spacer(modifier = Modifier.height(DomSize.XXLarge))
    }
}

/** The guest's contact form: names, email, phone with extension and, where asked, the email offers choice. */
@Composable
fun ContactInformationForm(state: ContactInfoFormState, actions: ContactInformationFormActions) {
    Column {
        // The spacer is inside this check, so no empty gap is left above the header when the
        // banner is hidden.
        if (state.showSimplifyContactInfoBanner) {
            SimplifyContactInfoCard(callback = actions.onSignInButtonClicked, isV2 = state.shouldUseV2)
            Spacer(modifier = Modifier.height(DomSize.regular))
        }
        HeaderText(text = cmsString(DOMCMSEnumKeys.CONTACT_INFORMATION), color = DomColor.checkoutHeaderTextColor)
        Spacer(modifier = Modifier.height(DomSize.regular))
        // The lambda copies from the state of this composition, so every other field keeps the
        // value that state held when the change is sent.
        ContactInput(state, actions, ContactInfoValidationType.FIRST_NAME, state.firstName, DOMCMSEnumKeys.FIRST_NAME) {
            state.copy(firstName = it)
        }
        ContactInput(state, actions, ContactInfoValidationType.LAST_NAME, state.lastName, DOMCMSEnumKeys.LAST_NAME) {
            state.copy(lastName = it)
        }
        // Only the keyboard differs here; validation of the address is left to the callbacks
        // through the EMAIL type.
        ContactInput(state, actions, ContactInfoValidationType.EMAIL, state.email, DOMCMSEnumKeys.EMAIL, KeyboardType.Email) {
            state.copy(email = it)
        }
        // Can be shown read-only through isPhoneNumberEditable. This is also the only input that
        // gets the phone mask, chosen inside ContactInput by its type.
        ContactInput(
            state, actions, ContactInfoValidationType.PHONE_NUMBER, state.phoneNumber, DOMCMSEnumKeys.PHONE_NUMBER,
            KeyboardType.Phone, enabled = state.isPhoneNumberEditable,
        ) { state.copy(phoneNumber = it) }
        // The only field marked not required; its type still gets its own error lookup and
        // callbacks.
        ContactInput(
            state, actions, ContactInfoValidationType.PHONE_EXTENSION, state.phoneExtension, DOMCMSEnumKeys.PHONE_EXTENSION,
            KeyboardType.Number, required = false,
        ) { state.copy(phoneExtension = it) }
        if (state.shouldShowEmailOptIn) {
            EmailOptIn(state, actions)
        }
    }
}

/**
 * Wraps one GenericInput for a contact field. Every field uses ImeAction.Next, the last included.
 * Focus changes are reported only when focus leaves the field, so an error can appear on leaving
 * as well as while typing.
 */
@Composable
private fun ContactInput(
    state: ContactInfoFormState,
    actions: ContactInformationFormActions,
    type: ContactInfoValidationType,
    value: String,
    label: DOMCMSEnumKeys,
    keyboardType: KeyboardType = KeyboardType.Text,
    enabled: Boolean = true,
    required: Boolean = true,
    changed: (String) -> ContactInfoFormState,
) {
    // The mask is set only for PHONE_NUMBER; any other type gets null even when state.phoneMask is
    // set.
    GenericInput(
        data = GenericInputState(
            text = value,
            errorInfo = state.errorInfo[type],
            keyboardType = keyboardType,
            imeAction = ImeAction.Next,
            hint = cmsString(label),
            mask = if (type == ContactInfoValidationType.PHONE_NUMBER) state.phoneMask else null,
            enabled = enabled,
            fieldRequiredState = if (required) FieldRequiredState.REQUIRED else FieldRequiredState.NOT_REQUIRED,
        ),
        action = GenericInputActionState(
            onInputChanged = { actions.onStateChanged(changed(it), type) },
            onFocusChanged = { focused -> if (!focused) actions.onFocusLost(type) },
        ),
        modifier = Modifier.padding(bottom = DomSize.regular).testTag(CONTACT_INFORMATION_INPUT_TAG + type.name),
    )
}

/** Yes/no for email offers; its error (no choice made) shows under it. */
@Composable
private fun EmailOptIn(state: ContactInfoFormState, actions: ContactInformationFormActions) {
    Column {
        // Yes maps to true and No to false, and the list order puts Yes first. A button shows
        // selected only when emailOptIn equals its choice.
        listOf(true to DOMCMSEnumKeys.YES, false to DOMCMSEnumKeys.NO).forEach { (choice, label) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A tap sends a copy with emailOptIn set and the EMAIL_OPT_IN type, even when the
                // tapped choice is already selected.
                RadioButton(
                    selected = state.emailOptIn == choice,
                    onClick = { actions.onStateChanged(state.copy(emailOptIn = choice), ContactInfoValidationType.EMAIL_OPT_IN) },
                    modifier = Modifier.testTag(CONTACT_INFORMATION_EMAIL_OPT_IN_TAG + choice),
                )
                // Only the RadioButton has a click handler; tapping the label text changes
                // nothing.
                Text(text = cmsString(label), style = DomTextStyle.bodyBody2, color = DomColor.text300)
            }
        }
        // Text appears only when errorInfo has an EMAIL_OPT_IN entry whose enabled is true and
        // whose errorMessage is not null; otherwise nothing is drawn.
        state.errorInfo[ContactInfoValidationType.EMAIL_OPT_IN]?.takeIf { it.enabled }?.errorMessage?.let {
            Text(text = it, style = DomTextStyle.bodyBody2, color = DomColor.red)
        }
    }
}
