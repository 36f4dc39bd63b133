/*
 * Renders a centered, full-width forgot-password text whose label comes from the CMS key
 * FORGOT_PASSWORD and whose tap calls the given callback. A test tag exposes it to UI tests, and a
 * coverage-excluded preview renders it with a no-op callback.
 */
package com.bralenor.domprofile.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys

/**
 * UI tests can find the text by this tag, so changing the value breaks any lookup that uses it.
 */
const val RESET_PASSWORD_BUTTON_TAG = "reset_password_button_tag"
@Composable
fun ForgotPasswordComponent(onForgotPasswordClicked: () -> Unit) {
    // Full width plus CenterHorizontally centers the text across the row, with a tiny top gap
    // above it.
    Column(
        modifier = Modifier
            .padding(top = DomSize.tiny)
            .fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ClickableText(
            state = ClickableTextState(
                text = cmsString(DOMCMSEnumKeys.FORGOT_PASSWORD),
                style = DomTextStyle.bodyBody2Bold.copy(textAlign = TextAlign.Center),
            ),
            action = ClickableTextAction(onForgotPasswordClicked),
            modifier = Modifier.testTag(RESET_PASSWORD_BUTTON_TAG)
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ForgotPasswordComponentPreview() {
    // The empty lambda is annotated as well so the coverage report skips it.
    ForgotPasswordComponent(@ExcludeFromJacocoGeneratedReport {})
}
