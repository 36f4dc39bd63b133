package com.bralenor.domdeals.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/// Heading row that labels the local deals section, with text from CMS.
/// The `heading()` semantics mark the text as a section title for accessibility services.
@Composable
fun LazyItemScope.LocalTitle() {
    val dimens = DomSize
    Text(
        text = cmsString(DOMCMSEnumKeys.FROM_YOUR_LOCAL_DOMINOS),
        style = DomTextStyle.MobileHeadLine2,
        color = DomColor.RegularTextBlue,
        modifier = Modifier
            .padding(top = dimens.Regular)
            .testTag(tag = "DealsViewContentLocalTitle")
            .semantics {
                // Lets screen readers jump between section titles; removing it drops this row from
                // heading navigation.
                heading()
            }
    )
    // Spacing is added after the text rather than as bottom padding, so the testTag bounds cover
    // only the title.
    Spacer(modifier = Modifier.height(dimens.regular))
}

/// Heading row for the popular deals section.
/// Same heading() semantics and testTag conventions as [LocalTitle].
@Composable
fun LazyItemScope.NationalTitle() {
    val dimens = DomSize
    // The top gap is a separate Spacer, not padding, so it stays outside the tagged text bounds.
    Spacer(
        modifier = Modifier
            .height(dimens.XSmall)
    )
    Text(
        text = cmsString(DOMCMSEnumKeys.POPULAR),
        style = DomTextStyle.MobileHeadLine2,
        color = DomColor.RegularTextBlue,
        modifier = Modifier
            .testTag(tag = "DealsViewContentNationalTitle")
            .semantics {
                heading()
            }
    )
}

/// Bottom spacer after all deal rows, padded by XXLarge plus the navigation bar height
/// so the last rows are not covered by the navigation bar.
@Composable
fun LazyItemScope.NavigationBarSpacer() {
    val dimens = DomSize
    Spacer(
        modifier = Modifier
            .padding(bottom = dimens.XXLarge + DpzConstants.NAVIGATION_BAR_HEIGHT)
            .testTag(tag = "DealsNavigationBarSpacer")
    )
}
