/*
 * Shows the rewards promotion block as a centred column with two children: a logo image and a bold
 * title text below it. The logo path is the optional imageUrl, and a bundled drawable is supplied
 * as the fallback image. Both the image's content description and the title are looked up from CMS
 * strings by key. The preview stores a title string for the key with setCMSString before
 * rendering, so the lookup has text to show.
 */
package com.bralenor.domprofile.presentation.view.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import androidx.compose.material3.Text

/**
 * Internal test tags: tests in this module use them to find the logo and the title.
 */
internal const val REWARDS_LOGO_TAG = "rewardsImageLogo"
internal const val REWARDS_TITLE_TAG = "rewardsTitle"

/**
 * imageUrl defaults to null and is passed unchanged as the image path. The drawable fallback is
 * given next to it in the same data object.
 */
@Composable
fun RewardsSection(
    imageUrl: String? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = DomSize.xLarge,
                end = DomSize.xLarge,
                bottom = DomSize.xLarge
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The CMS rewards string serves as the logo's accessibility content description rather
        // than as visible text.
        val imageContentDescription = cmsString(DOMCMSEnumKeys.DOMINOS_REWARDS)
        // The height is fixed at spacing48, and ContentScale.Fit scales the image to fit inside
        // that box while keeping its aspect ratio, so wide logos shrink instead of being cropped.
        DOMAsyncImage(
            modifier = Modifier
                .padding(vertical = DomSize.regular)
                .height(DomSize.spacing48)
                .testTag(REWARDS_LOGO_TAG),
            data = DOMAsyncImageData(
                imagePath = imageUrl,
                contentDescription = imageContentDescription,
                fallbackImage = R.drawable.dom_dominos_rewards_blue_new,
                contentScale = ContentScale.Fit,
            )
        )
        // The title's horizontal padding is added on top of the column's xLarge start and end
        // padding, so long CMS text wraps in a narrower, centred block.
        val title = cmsString(DOMCMSEnumKeys.JOIN_TODAY_AND_START_EARNING)
        Text(
            modifier = Modifier
                .padding(horizontal = DomSize.regular)
                .testTag(REWARDS_TITLE_TAG),
            text = title,
            style = DomTextStyle.bodyBody1Bold,
            color = DomColor.textPrimary,
            textAlign = TextAlign.Center,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun RewardsSectionPreview() {
    // The title key is set before RewardsSection runs so that cmsString returns this sample text.
    // imageUrl is left null.
    setCMSString(
        DOMCMSEnumKeys.JOIN_TODAY_AND_START_EARNING,
        "Join today and start earning points toward FREE Sample Pizza every two orders."
    )
    RewardsSection()
}
