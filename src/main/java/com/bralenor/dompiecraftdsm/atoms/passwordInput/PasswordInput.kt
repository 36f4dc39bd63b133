/*
 * Shows a password field built on GenericInput. It forces the password keyboard, masks the text
 * while hidden, and adds a trailing icon button that toggles visibility. A click on the icon flips
 * the visibility state, reports a tracking label and sets a flag. A LaunchedEffect keyed on that
 * state then gives focus back to the field. The visibility flag drives the masking, the icon, the
 * test tags, the accessibility state description and the Password semantics, so these always
 * change together.
 */
package com.bralenor.dompiecraftdsm.atoms.passwordInput

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.extensions.requestFocusDelayed
import com.bralenor.dompiecraftdsm.theme.DomColor

@Composable
fun PasswordInput(
    modifier: Modifier = Modifier,
    data: GenericInputState,
    action: GenericInputActionState,
) {
    // Starts as false, so the text is masked on first display.
    var isPasswordVisible by remember { mutableStateOf(false) }
    // Focus requester
    val focusRequester = remember { FocusRequester() }
    // Set when the visibility icon is clicked so the field gets the focus back
    var shouldRequestFocus by remember { mutableStateOf(false) }

    val visualTransformation = getVisualTransformation(isPasswordVisible)
    val passwordInputController = data.copy(
        keyboardType = KeyboardType.Password,
        // Trailing icon to handle password visibility
        trailingIcon = {
            HidePasswordIcon(isPasswordVisible) {
                // Marks the toggle as coming from a click; the effect's first run at composition
                // sees false and does not take focus.
                shouldRequestFocus = true
                isPasswordVisible = !isPasswordVisible
                // Read after the toggle, so the label describes the new state: going from hidden
                // to visible reports "Show Password".
                val (_, trackingLabel) = getPasswordIconTag(isPasswordVisible)
                ComponentClickedCallback.notifyClick(trackingLabel)
            }
        },
        visualTransformation = visualTransformation,
    )

    // Runs on first composition and again after every toggle; the flag limits the focus request to
    // click-driven runs and is cleared afterwards.
    LaunchedEffect(isPasswordVisible) {
        if (shouldRequestFocus) {
            focusRequester.requestFocusDelayed()
            shouldRequestFocus = false
        }
    }

    // Keying on the flag discards and rebuilds GenericInput's composition on each toggle, so
    // anything it remembers internally is reset; the effect above restores focus to the rebuilt
    // field.
    key(isPasswordVisible) {
        GenericInput(
            data = passwordInputController,
            action = triggerActionOf(action),
            modifier = modifier.focusRequester(focusRequester).then(
                if (!isPasswordVisible) {
                    // Password semantics are added only while the text is masked, so accessibility
                    // services treat the field as a password only in that state.
                    Modifier.semantics(mergeDescendants = false) {
                        this[SemanticsProperties.Password] = Unit
                    }
                } else {
                    Modifier
                }
            )
        )
    }
}

private fun triggerActionOf(action: GenericInputActionState): GenericInputActionState = action

@Composable
private fun getVisualTransformation(isVisible: Boolean): VisualTransformation {
    return if (isVisible) VisualTransformation.None else PasswordVisualTransformation()
}

@Composable
private fun HidePasswordIcon(
    isVisible: Boolean,
    onClick: () -> Unit
) {
    // Only the test tag is used here; the tracking label half is used by the click handler.
    val (tag, _) = getPasswordIconTag(isVisible)
    val stateDescription = getPasswordStateDescription(isVisible)

    val modifier = Modifier.semantics(mergeDescendants = false) {
        // The icon's contentDescription is null, so this CMS-provided state description is what
        // accessibility services hear for the button.
        this.stateDescription = stateDescription
    }.testTag(PASSWORD_VISIBILITY_ICON_BUTTON_TAG)

    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            imageVector = if (isVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
            contentDescription = null,
            modifier = Modifier.testTag(tag),
            tint = DomColor.text300
        )
    }
}

/**
 * Returns the test tag first and the tracking label second, both chosen for the given visibility
 * state.
 */
private fun getPasswordIconTag(isVisible: Boolean): Pair<String, String> {
    return if (isVisible) {
        PASSWORD_VISIBLE_TAG to PASSWORD_VISIBLE_TRACKING_LABEL
    } else {
        PASSWORD_HIDDEN_TAG to PASSWORD_HIDDEN_TRACKING_LABEL
    }
}

@Composable
private fun getPasswordStateDescription(isVisible: Boolean): String {
    return if (isVisible) {
        // Visible and hidden states each read their own CMS key.
        cmsString(DOMCMSEnumKeys.PASSWORD_VISIBILITY_ON)
    } else {
        cmsString(DOMCMSEnumKeys.PASSWORD_VISIBILITY_OFF)
    }
}

/**
 * Each state's tag and tracking label are paired in getPasswordIconTag; tests and tracking match
 * on these exact strings.
 */
const val PASSWORD_HIDDEN_TRACKING_LABEL = "Hide Password"
const val PASSWORD_HIDDEN_TAG = "PasswordHidden"
const val PASSWORD_VISIBLE_TRACKING_LABEL = "Show Password"
const val PASSWORD_VISIBLE_TAG = "PasswordVisible"
const val PASSWORD_VISIBILITY_ICON_BUTTON_TAG = "PasswordVisibilityIconButton"
