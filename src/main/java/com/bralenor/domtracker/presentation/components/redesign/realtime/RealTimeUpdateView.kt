/*
 * Renders a card that asks the user for a mobile number and offers a button to get SMS updates
 * about an order. The composable keeps no state of its own. It reads the phone number, error, mask
 * and loading flag from RealTimeUpdateState. Each edit is reported upward through
 * onPhoneNumberChanged as a copy of the form state with the new number, and the caller stores it
 * and passes a new state back. Tapping the button calls onAction. While isLoading is true, the
 * button is disabled and carries the spinner built by createButtonLoadingIfNeeds.
 */
package com.bralenor.domtracker.presentation.components.redesign.realtime

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.requiredField
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateViewTags.REAL_TIME_UPDATE_VIEW_BUTTON_TAG
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateViewTags.REAL_TIME_UPDATE_VIEW_CONTENT_TAG
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateViewTags.REAL_TIME_UPDATE_VIEW_DESCRIPTION_TAG
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateViewTags.REAL_TIME_UPDATE_VIEW_FIELD_TAG
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateViewTags.REAL_TIME_UPDATE_VIEW_TITLE_TAG

/**
 * The default for onPhoneNumberChanged does nothing, so input only reaches the app when the caller
 * passes a handler that feeds the copied PhoneInfoFormState back in as the next state.
 */
@Composable
public fun RealTimeUpdateView(
    state: RealTimeUpdateState,
    onPhoneNumberChanged: (PhoneInfoFormState) -> Unit = { },
    onAction: () -> Unit,
) {
    // The outer card carries the content tag, so tests can find the whole view through it.
    Card(
        modifier = Modifier
                .fillMaxWidth()
                .testTag(REAL_TIME_UPDATE_VIEW_CONTENT_TAG),
        shape = RoundedCornerShape(DomSize.medium),
        colors = CardDefaults.cardColors(containerColor = DomColor.regularSecondaryBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.tiny),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DomSize.medium,
                    vertical = DomSize.xSmall,
                ),
        ) {
            // The heading semantics let screen readers announce the title as a heading, and
            // mergeDescendants makes it read as one node.
            Text(
                text = cmsString(DOMCMSEnumKeys.REAL_TIME_ORDER_UPDATES),
                modifier = Modifier
                    .padding(bottom = DomSize.small)
                    .testTag(REAL_TIME_UPDATE_VIEW_TITLE_TAG)
                    .align(Alignment.CenterHorizontally)
                    .semantics(mergeDescendants = true) { heading() },
                color = DomColor.textSecondary,
                style = DomTextStyle.subHeadSubHead2,

                )
            // The semantics block is empty but still sets mergeDescendants, so the description
            // becomes one accessibility node without any extra properties.
            Text(
                text = cmsString(DOMCMSEnumKeys.GET_SMS_UPDATES),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .semantics(mergeDescendants = true) {}
                    .testTag(REAL_TIME_UPDATE_VIEW_DESCRIPTION_TAG),
                color = DomColor.textTertiary,
                textAlign = TextAlign.Center,
                style = DomTextStyle.bodyBody1,
            )
            // The field, spacer and button sit side by side, and the button takes the width the
            // field and spacer leave over.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = DomSize.small),
            ) {

                // The field takes FIELD_PERCENTAGE of the row. For example, a 400dp row gives the
                // field 220dp, and the spacer and button share the other 180dp. The NumberPassword
                // keyboard asks for digits only, and the mask from state shapes how the number is
                // shown.
                GenericInput(
                    data = GenericInputState(
                        text = state.phoneInfoFormState.phoneNumber,
                        errorInfo = state.phoneInfoFormState.phoneNumberError,
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done,
                        hint = cmsString(DOMCMSEnumKeys.MOBILE_NUMBER).requiredField(),
                        mask = state.phoneInfoFormState.phoneMask,
                        fieldRequiredState = FieldRequiredState.REQUIRED,
                    ),
                    action = GenericInputActionState(
                        onInputChanged = { phone ->
                            onPhoneNumberChanged(
                                state.phoneInfoFormState.copy(
                                    phoneNumber = phone,
                                ),
                            )
                        },
                        onFocusChanged = {},
                    ),
                    modifier = Modifier
                        .fillMaxWidth(FIELD_PERCENTAGE)
                        .testTag(REAL_TIME_UPDATE_VIEW_FIELD_TAG)
                        .semantics { contentType = ContentType.PhoneNumber },
                )
                // This Box has no content and only start padding, so it acts as a fixed gap of
                // DomSize.regular between the field and the button.
                Box(
                    modifier = Modifier
                        .padding(
                            start = DomSize.regular,
                        ),
                )
                // The button is disabled while isLoading is true, so it cannot fire onAction again
                // until the caller clears the flag.
                RoundedButton(
                    states = RoundedButtonStates(
                        title = cmsString(DOMCMSEnumKeys.TEXT_ME),
                        enabled = !state.isLoading,
                        containerColor = DomColor.red,
                        contentColor = DomColor.white,
                        style = DomTextStyle.labelLabel4,
                        height = DomSize.xxLarge,
                        widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
                        circularProgressBarIsActive = createButtonLoadingIfNeeds(state.isLoading),
                    ),
                    state = RoundedButtonActionState(
                        onClick = { onAction() },
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .testTag(REAL_TIME_UPDATE_VIEW_BUTTON_TAG),
                )
            }
        }
    }
}

/**
 * Previews the card with an empty form and no loading, using the default no-op phone handler. It
 * is kept out of coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun RealTimeUpdateViewPreview() {
    RealTimeUpdateView(
        state = RealTimeUpdateState(
            isLoading = false,
            phoneInfoFormState = PhoneInfoFormState(),
        ),
        onAction = { },
    )
}

/**
 * Returns a white spinner sized to DomSize.regular only while loading. Otherwise it returns null,
 * so RoundedButton gets no progress bar state.
 */
private fun createButtonLoadingIfNeeds(
    isLoading: Boolean,
): CircularProgressBarState? = if (isLoading) CircularProgressBarState(
    progressColor = DomColor.white,
    stroke = DomSize.xTiny,
    size = Modifier.size(DomSize.regular),
) else null

/**
 * This is the share of the row width given to the phone field, as a fraction from 0 to 1.
 */
private const val FIELD_PERCENTAGE = 0.55F
