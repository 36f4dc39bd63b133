/*
 * Builds the sign-up consent sentence from five text segments fetched by CMS key and shows them as
 * one LinkText, with two segments styled as underlined blue links that invoke the navigation
 * callbacks passed in. The preview sets the same keys to sample text before composing the
 * sentence.
 */
package com.bralenor.domprofile.presentation.view.signup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkText
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkTextState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.underlined
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys

/**
 * Tag that tests use to find the consent sentence.
 */
internal const val SIGN_UP_ENROLLING_TEXT_TAG = "signUpEnrollingText"

@Composable
fun CreateEnrollingText(navigateToTermsAndConditions: () -> Unit, navigateToTermsOfUse: () -> Unit) {
    // Each link's text also serves as its LinkAnnotation tag, so the tag changes whenever the CMS
    // text changes.
    val termsAndConditions = cmsString(DOMCMSEnumKeys.TERMS_AND_CONDITIONS)
    val termsOfUse = cmsString(DOMCMSEnumKeys.TERMS_OF_USE)
    // Segments are laid out in list order. This code adds only a space after the first segment and
    // one before the last, so the spacing around the middle segment must come from its CMS text,
    // as the preview's leading and trailing spaces show.
    val textList = listOf(
        LinkTextState(text = cmsString(DOMCMSEnumKeys.BY_ENROLLING_YOU_AGREE_TO_COMPLY_WITH) + " ", textColor = DomColor.textSecondary, textStyle = DomTextStyle.labelLabel5),
        LinkTextState(text = termsAndConditions, textColor = DomColor.blue800, textStyle = DomTextStyle.labelLabel5.underlined(), linkAnnotation = LinkAnnotation.Clickable(tag = termsAndConditions, styles = null) { navigateToTermsAndConditions() }),
        LinkTextState(text = cmsString(DOMCMSEnumKeys.OF_PIECE_OF_THE_PIE_REWARDS_AS_WELL_AS_OUR_GENERAL), textColor = DomColor.textSecondary, textStyle = DomTextStyle.labelLabel5),
        LinkTextState(text = termsOfUse, textColor = DomColor.blue800, textStyle = DomTextStyle.labelLabel5.underlined(), linkAnnotation = LinkAnnotation.Clickable(tag = termsOfUse, styles = null) { navigateToTermsOfUse() }),
        LinkTextState(text = " " + cmsString(DOMCMSEnumKeys.AND_THAT_YOU_ARE_AT_LEAST_13_YEARS_OLD), textColor = DomColor.textSecondary, textStyle = DomTextStyle.labelLabel5)
    )

    LinkText(
        state = textList,
        modifier = Modifier
            .testTag(SIGN_UP_ENROLLING_TEXT_TAG)
            .fillMaxWidth()
            .padding(top = DomSize.large)
            .padding(horizontal = DomSize.medium)
            .semantics(true) {
                // Marks the merged node as a heading for accessibility services.
                heading()
            }
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun CreateEnrollingTextPreview() {
    // Seeds every key that CreateEnrollingText reads, before the call at the end.
    setCMSString(DOMCMSEnumKeys.TERMS_AND_CONDITIONS, "Terms & Conditions")
    setCMSString(DOMCMSEnumKeys.TERMS_OF_USE, "Terms of Use")
    setCMSString(DOMCMSEnumKeys.BY_ENROLLING_YOU_AGREE_TO_COMPLY_WITH, "By enrolling, you agree to comply with the")
    setCMSString(DOMCMSEnumKeys.OF_PIECE_OF_THE_PIE_REWARDS_AS_WELL_AS_OUR_GENERAL, " of Piece of the Pie Rewards®, as well as our general ")
    setCMSString(DOMCMSEnumKeys.AND_THAT_YOU_ARE_AT_LEAST_13_YEARS_OLD, "and that you are at least 13 years old.")
    // The callbacks do nothing, so tapping a link in the preview has no effect.
    CreateEnrollingText({}, {})
}
