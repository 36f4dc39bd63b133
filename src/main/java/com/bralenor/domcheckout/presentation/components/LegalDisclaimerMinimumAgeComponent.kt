package com.bralenor.domcheckout.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.underlined
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * This composable function displays the legal disclaimer related to the minimum age requirement.
 * It shows a text disclaimer and a link to the terms of use.
 *
 * @param modifier The modifier to be applied to the composable.
 * @param onTermsOfUseClick The callback to be invoked when the "View Terms of Use" link is clicked.
 * @param isLoading A boolean flag to indicate whether the data for the disclaimer is currently loading.
 */
@Composable
fun LegalDisclaimerMinimumAgeComponent(
    modifier: Modifier = Modifier,
    onTermsOfUseClick: () -> Unit,
    isLoading: Boolean = false
) {
    Column(horizontalAlignment = Alignment.Start) {
        // Only one branch is shown at a time; while loading, no CMS strings are read and the click
        // callback is never attached.
        if (isLoading) {
            LegalDisclaimerMinimumAgeShimmer(modifier)
        } else {
            LegalDisclaimerMinimumAgeContent(modifier, onTermsOfUseClick)
        }
    }
}


/**
 * Preview for LegalDisclaimerMinimumAgeComponent composable.
 * It displays a minimal example of the LegalDisclaimerMinimumAgeComponent.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun LegalDisclaimerMinimumAgeComponentPreview() {
    LegalDisclaimerMinimumAgeComponent(
        onTermsOfUseClick = {}
    )
}

/**
 * Composable function that shows the content of the LegalDisclaimerMinimumAgeComponent.
 *
 * @param modifier The modifier to be applied to the component.
 * @param onTermsOfUseClick The callback to be invoked when the user clicks on the "View Terms of Use" link.
 */
@Composable
private fun LegalDisclaimerMinimumAgeContent(
    modifier: Modifier,
    onTermsOfUseClick: () -> Unit
) {
    val termsText = cmsString(DOMCMSEnumKeys.PLACE_ORDER_TERMS_AND_CONDITIONS)
    // The same caller modifier is applied to both the disclaimer and the link below, so any size
    // or padding passed in is repeated on each. Descendants are merged so the markdown reads as
    // one accessibility node.
    DOMMarkdown(
        modifier = modifier
            .testTag(LEGAL_DISCLAIMER_MINIMUM_AGE_TAG)
            .semantics(mergeDescendants = true) {},
        data = DOMMarkdownData(
            style = DomTextStyle.bodyBody2,
            text = termsText,
            spanColor = DomColor.textSecondary,
            textColor = DomColor.textSecondary,
            textAlign = TextAlign.Left
        )
    )
    // Fixed gap between the disclaimer and the link; the shimmer uses the same DomSize.small at
    // its matching spacer so the layout does not jump when loading ends.
    Spacer(modifier = Modifier.height(DomSize.small))
    val termsOfUseText = cmsString(DOMCMSEnumKeys.VIEW_TERMS_OF_USE)
    // Role.Button makes accessibility services announce this underlined text as a button;
    // onTermsOfUseClick runs on every tap, with no guard against repeats.
    Text(
        modifier = modifier
            .testTag(VIEW_TERMS_OF_USE_TAG)
            .clickable(
                onClick = onTermsOfUseClick,
                role = Role.Button
            ),
        text = termsOfUseText,
        style = DomTextStyle.bodyBody2Bold.underlined(),
        color = DomColor.blue
    )
}


/**
 * Composable function that shows a shimmering effect while the LegalDisclaimerMinimumAgeComponent is loading.
 *
 * @param modifier The modifier to be applied to the component.
 */
@Composable
fun LegalDisclaimerMinimumAgeShimmer(
    modifier: Modifier = Modifier
) {
    // Unlike the content path, the caller modifier wraps the whole shimmer column once, so both
    // placeholders share it.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // Shimmer for disclaimer text
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(DomSize.spacing38)
                .testTag(LEGAL_DISCLAIMER_MINIMUM_AGE_SHIMMER_TAG)
                .shimmer()
        )

        // Keep this gap equal to the spacer in the content so both states line up.
        Spacer(modifier = Modifier.height(DomSize.small))

        // Shimmer for "View Terms of Use" text
        Box(
            modifier = Modifier
                .width(DomSize.mega8)
                .height(DomSize.xMedium)
                .testTag(VIEW_TERMS_OF_USE_SHIMMER_TAG)
                .shimmer()
        )
    }
}


/**
 * Kept out of coverage because it only renders the shimmer for the preview.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun LegalDisclaimerMinimumAgeShimmerPreview() {
    LegalDisclaimerMinimumAgeShimmer()
}

/**
 * Tests find nodes by these tags, so renaming a value breaks any lookup that uses the old text.
 */
const val LEGAL_DISCLAIMER_MINIMUM_AGE_TAG = "LegalDisclaimerMinimumAgeTag"
const val VIEW_TERMS_OF_USE_TAG = "ViewTermsOfUseTag"
const val LEGAL_DISCLAIMER_MINIMUM_AGE_SHIMMER_TAG = "LegalDisclaimerMinimumAgeShimmerTag"
const val VIEW_TERMS_OF_USE_SHIMMER_TAG = "ViewTermsOfUseShimmerTag"
