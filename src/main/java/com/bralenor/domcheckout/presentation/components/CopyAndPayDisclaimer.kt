package com.bralenor.domcheckout.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tag used by tests to locate the disclaimer text.
 */
const val COPY_AND_PAY_DISCLAIMER_TAG: String = "copyAndPayDisclaimerText"

/**
 * The Copy & Pay disclaimer, animated in and out.
 *
 * @param visible whether the disclaimer is shown.
 */
@Composable
fun CopyAndPayDisclaimer(
    visible: Boolean
) {
    // Padding sits outside the animated content, so the space it reserves stays even while the
    // disclaimer is hidden.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .padding(bottom = DomSize.large)
            .padding(horizontal = DomSize.regular)
    ) {
        copyAndPayDisclaimerLabel()
    }
}

/**
 * The disclaimer's text, from the CMS, under the tag tests look it up by.
 */
@Composable
private fun copyAndPayDisclaimerLabel() {
    Text(
        text = cmsString(DOMCMSEnumKeys.COPY_AND_PAY_DISCLAIMER),
        modifier = Modifier.testTag(COPY_AND_PAY_DISCLAIMER_TAG),
        color = DomColor.text300,
        style = DomTextStyle.bodyBody2,
    )
}
