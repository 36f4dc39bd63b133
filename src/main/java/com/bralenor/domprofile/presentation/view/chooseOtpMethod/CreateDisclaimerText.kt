/*
 * Renders a two-part disclaimer as one LinkText: plain CMS text, then a bold, underlined blue CMS
 * string whose clickable annotation calls the supplied callback. The caller decides what a tap
 * does. A test-tag constant lets UI tests find the element, and a preview renders it with an empty
 * callback.
 */
package com.bralenor.domprofile.presentation.view.chooseOtpMethod

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkText
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkTextState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.underlined
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys

/**
 * UI tests that look the disclaimer up by this tag must change along with it.
 */
const val CHOOSE_OTP_METHOD_DISCLAIMER_TEXT_TAG = "chooseOtpMethodDisclaimer"

@Composable
internal fun CreateDisclaimerText(
    navigateToTermsAndConditions: () -> Unit,
) {
    // Segments render in list order, so the disclaimer text comes before the link. The second
    // segment takes its key from the design-system key enum rather than the imported profile one,
    // so it is written fully qualified.
    LinkText(
        modifier = Modifier
            .testTag(CHOOSE_OTP_METHOD_DISCLAIMER_TEXT_TAG)
            .fillMaxWidth()
            .padding(top = DomSize.large)
            .semantics(mergeDescendants = true) {
                // Merging descendants makes accessibility services treat the whole line as one
                // heading node rather than as separate spans.
                heading()
            },
        state = listOf(
            LinkTextState(
                text = cmsString(DOMCMSEnumKeys.SIGN_IN_WITH_ONE_TIME_CODE_DISCLAIMER),
                textColor = DomColor.text200,
                textStyle = DomTextStyle.bodyBody2
            ),
            LinkTextState(
                text = cmsString(com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.SIGN_IN_WITH_ONE_TIME_CODE_TERMS_AND_CONDITIONS),
                textColor = DomColor.blue,
                textStyle = DomTextStyle.bodyBody2Bold.underlined(),
                linkAnnotation = LinkAnnotation.Clickable(
                    tag = cmsString(com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.SIGN_IN_WITH_ONE_TIME_CODE_TERMS_AND_CONDITIONS),
                    styles = null,
                    linkInteractionListener = { navigateToTermsAndConditions() }
                )
            )
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun CreateDisclaimerTextPreview() {
    // The trailing lambda passes a no-op for navigateToTermsAndConditions, so tapping the link in
    // the preview does nothing.
    CreateDisclaimerText {

    }
}
