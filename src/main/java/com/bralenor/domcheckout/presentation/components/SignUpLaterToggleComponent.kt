/*
 * Renders either a full-width row holding a CMS-supplied message and a toggle, or a shimmer
 * placeholder while the state is loading. The whole row is toggleable and merges its children into
 * one accessibility node. The inner ToggleButton is hidden from accessibility, so the switch is
 * announced once, through the row. The row and the button report changes through the same
 * onToggleChanged, which receives the new boolean. The checked value comes only from
 * state.isEnabled, so the toggle moves only when the caller updates the state.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.presentation.state.SignUpLaterToggleState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButton
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonAction
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonState
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun SignUpLaterToggleComponent(
  modifier: Modifier = Modifier,
  state: SignUpLaterToggleState,
  onToggleChanged: (Boolean) -> Unit,
) {
  // Loading takes precedence: when isLoading is true the shimmer is shown whatever isEnabled
  // holds, as in the loading preview.
  if (state.isLoading) {
    SignUpLaterToggleShimmer(modifier = modifier)
  } else {
    SignUpLaterToggleContent(
      modifier = modifier,
      state = state,
      onToggleChanged = onToggleChanged,
    )
  }
}

@Composable
fun SignUpLaterToggleContent(
  modifier: Modifier = Modifier,
  state: SignUpLaterToggleState,
  onToggleChanged: (Boolean) -> Unit,
) {
  // Because toggleable sits on the row, a tap anywhere in it, including on the text, calls
  // onToggleChanged with the negated value. For example, with isEnabled true a tap passes false.
  Row(
    modifier = modifier
      .padding(top = DomSize.large)
      .fillMaxWidth()
      .toggleable(
        value = state.isEnabled,
        onValueChange = onToggleChanged,
      )
      .semantics(mergeDescendants = true) {}
      .testTag(SIGNUP_TOGGLE_COMPONENT_TAG),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the text whatever width the toggle leaves, so a long message wraps instead
    // of pushing the toggle aside.
    Text(
      text = cmsString(DOMCMSEnumKeys.CREATE_DOMINOS_PROFILE),
      modifier = Modifier
        .testTag(SIGNUP_TOGGLE_MESSAGE_TAG)
        .weight(1f)
        .padding(end = DomSize.regular),
      color = DomColor.textPrimary,
      style = DomTextStyle.bodyBody2,
    )
    // The button's isEnabled is fixed to true, so it always accepts input. The state's isEnabled
    // maps to isChecked, not to enablement.
    ToggleButton(
      modifier = Modifier
        .semantics(mergeDescendants = false) {
          // Hiding the button keeps screen readers from exposing a second, separate toggle next to
          // the merged row.
          hideFromAccessibility()
        }.testTag(SIGNUP_TOGGLE_TAG),
      state = ToggleButtonState(
        isEnabled = true,
        isChecked = state.isEnabled,
      ),
      action = ToggleButtonAction(
        onCheckedChange = onToggleChanged,
      ),
    )
  }
}

@Composable
fun SignUpLaterToggleShimmer(modifier: Modifier = Modifier) {
  // The fixed XXLarge height gives the placeholder a stable size while the real content is
  // loading.
  Spacer(
    modifier
      .fillMaxWidth()
      .height(DomSize.XXLarge)
      .testTag(SIGNUP_TOGGLE_SHIMMER_TAG)
      .shimmer(),
  )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun SignUpToggleComponentPreview() {
  SignUpLaterToggleComponent(
    state = SignUpLaterToggleState(
      isEnabled = true,
    ),
    onToggleChanged = {},
  )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun SignUpToggleComponentDisabledPreview() {
  SignUpLaterToggleComponent(
    state = SignUpLaterToggleState(
      isEnabled = false,
    ),
    onToggleChanged = {},
  )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun SignUpToggleComponentLoadingPreview() {
  SignUpLaterToggleComponent(
    state = SignUpLaterToggleState(
      isLoading = true,
    ),
    onToggleChanged = {},
  )
}

/**
 * Tags that let UI tests find the row, the message, the shimmer and the button separately.
 */
const val SIGNUP_TOGGLE_COMPONENT_TAG = "signUpToggleComponentTag"
const val SIGNUP_TOGGLE_MESSAGE_TAG = "signUpToggleMessageTag"
const val SIGNUP_TOGGLE_SHIMMER_TAG = "signUpToggleShimmerTag"
const val SIGNUP_TOGGLE_TAG = "signUpToggleTag"
