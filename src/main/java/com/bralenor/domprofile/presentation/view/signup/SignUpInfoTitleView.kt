/*
 * Shows the sign-up form title as one Text whose content is fetched from CMS by key, styled with
 * design-system tokens and padded below; its test tag and heading semantics let tests and screen
 * readers find it.
 */
package com.bralenor.domprofile.presentation.view.signup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys

/**
 * Tests find the title node by this tag.
 */
const val SIGN_UP_FORM_TITLE_TAG = "signUpFormTitle"

@Composable
fun SignupInfoTitle() {
    Text(
        cmsString(DOMCMSEnumKeys.FINISH_SIGNING_UP),
        style = DomTextStyle.subHeadSubHead1,
        color = DomColor.blue,
        textAlign = TextAlign.Start,
        modifier = Modifier
            .padding(bottom = DomSize.large)
            .testTag(SIGN_UP_FORM_TITLE_TAG)
            .semantics {
                // Marks the node as a heading so screen readers can navigate to it.
                heading()
            },
    )
}
