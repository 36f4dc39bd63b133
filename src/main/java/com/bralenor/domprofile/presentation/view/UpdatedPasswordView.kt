/*
 * Renders the confirmation screen shown after a password update. It stacks a CMS-sourced heading
 * and message, then a full-width button whose click runs the caller's callback.
 * UpdatedPasswordView builds the outer column and puts the private TitleAndSubtitle block above a
 * weighted spacer and the button. Each visible node carries one of the tag constants so UI tests
 * can find it.
 */
package com.bralenor.domprofile.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys

/**
 * Test tags for the outer column, title, subtitle and button, in that order; UI tests that look
 * these up depend on the exact strings.
 */
const val UPDATED_PASSWORD_VIEW_TAG: String = "UpdatedPasswordViewTag"
const val UPDATED_PASSWORD_TITLE_TAG: String = "UpdatedPasswordTitleTag"
const val UPDATED_PASSWORD_SUBTITLE_TAG: String = "UpdatedPasswordSubTitleTag"
const val UPDATED_PASSWORD_BUTTON_TAG: String = "UpdatedPasswordButtonTag"

/**
 * Design-time preview only; it passes a no-op lambda, so tapping Done does nothing here.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
fun PasswordUpdatedPreview() {
    UpdatedPasswordView {}
}

@Composable
private fun TitleAndSubtitle() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DomSize.xSmall),
        horizontalAlignment = Alignment.Start
    ) {
        // Marked as a heading in semantics so accessibility services can jump to it as the screen
        // title.
        Text(
            text = cmsString(DOMCMSEnumKeys.PASSWORD_UPDATED),
            modifier = Modifier
                .padding(top = DomSize.large, bottom = DomSize.xSmall)
                .testTag(UPDATED_PASSWORD_TITLE_TAG)
                .semantics { heading() },
            color = DomColor.text300,
            style = DomTextStyle.subHeadSubHead1,
            textAlign = TextAlign.Start
        )

        // fontSize is left unspecified so the size comes from bodyBody1 rather than an explicit
        // override.
        Text(
            text = cmsString(DOMCMSEnumKeys.PASSWORD_SUCCESSFULLY_UPDATED),
            modifier = Modifier
                .padding(bottom = DomSize.large)
                .testTag(UPDATED_PASSWORD_SUBTITLE_TAG),
            color = DomColor.textSecondary,
            fontSize = TextUnit.Unspecified,
            style = DomTextStyle.bodyBody1,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun UpdatedPasswordView(onCloseResetPasswordFlow: () -> Unit) {
    // The background is applied before the padding, so the padded area is filled with the
    // background colour too.
    Column(
        modifier = Modifier
            .background(DomColor.regularSecondaryBackground, shape = RectangleShape)
            .fillMaxWidth()
            .padding(DomSize.medium)
            .testTag(UPDATED_PASSWORD_VIEW_TAG),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleAndSubtitle()
        // A weight of 1 gives the spacer whatever vertical space is left after the title and
        // button are measured, pushing the button down when the column has a bounded height.
        Spacer(modifier = Modifier.weight(1f))
        RoundedButton(
            states = RoundedButtonStates(
                title = cmsString(DOMCMSEnumKeys.DONE).uppercase(),
                enabled = true,
                style = DomTextStyle.labelLabel2,
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                widthState = RoundedButtonWidthState.FILL_MAX_WIDTH
            ),
            state = RoundedButtonActionState(onClick = { onCloseResetPasswordFlow() }),
            modifier = Modifier
                .padding(top = DomSize.xLarge)
                .fillMaxWidth()
                .testTag(UPDATED_PASSWORD_BUTTON_TAG)
        )
    }
}
