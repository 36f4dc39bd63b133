/*
 * Renders the sign-up confirmation block: a centered column that stacks a remotely loaded rewards
 * logo, a fixed gap, a success check icon, and then a headline subtitle and body text taken from
 * CongratulationsContentData. The caller's modifier is extended rather than replaced, so full
 * width, horizontal padding and the column test tag always apply. Null text fields become empty
 * strings, so the layout keeps its shape when content is missing.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These tags are public so UI tests can find each node, and renaming one breaks those lookups.
 */
const val CONGRATULATIONS_ICON_TAG = "CongratulationsIcon"
const val CONGRATULATIONS_TEXT_COLUMN_TAG = "CongratulationsTextColumn"
const val CONGRATULATIONS_SUBTITLE_TAG = "CongratulationsSubtitle"
const val CONGRATULATIONS_TEXT_TAG = "CongratulationsText"
const val DOMINOS_REWARDS_LOGO_TAG = "DominosRewardsLogo"
/**
 * This is a fixed vertical gap between the logo box and the success icon, and it does not depend
 * on screen height.
 */
private val IMAGE_TO_ICON_SPACING = 90.dp
private val ICON_SIZE = 34.dp


@Composable
fun CongratulationsText(
    congratulationsContentData: CongratulationsContentData,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
            .padding(horizontal = DomSize.medium)
            .testTag(CONGRATULATIONS_TEXT_COLUMN_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Box(
            modifier = Modifier.padding(
                start = DomSize.medium,
                end  = DomSize.medium,
                bottom = DomSize.medium
            ),
            contentAlignment = Alignment.TopStart
        ){
            // The logo loads from rewardsLogo, with a bundled drawable as fallbackImage and the
            // CMS rewards string as its accessibility description. Its fixed width and height
            // reserve the space before the image arrives.
            DOMAsyncImage(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(vertical = DomSize.regular)
                    .width(DomSize.spacing165)
                    .height(DomSize.spacing48)
                    .testTag(DOMINOS_REWARDS_LOGO_TAG),
                data = DOMAsyncImageData(
                    imagePath = congratulationsContentData.rewardsLogo,
                    contentDescription = cmsString(DOMCMSEnumKeys.DOMINOS_REWARDS),
                    fallbackImage = R.drawable.dom_dominos_rewards_blue_new
                )
            )
        }
        Spacer(Modifier.height(IMAGE_TO_ICON_SPACING))

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it. The tint comes from the theme's confirm status color.
        Icon(
            modifier = Modifier.size(ICON_SIZE).testTag(CONGRATULATIONS_ICON_TAG),
            painter = painterResource(R.drawable.dom_ic_toast_success),
            contentDescription = null,
            tint = DomColor.statusConfirm
        )
        Spacer(modifier = Modifier.height(DomSize.regular))
        // TextUnit.Unspecified leaves the font size to the headline style. orEmpty turns a null
        // subtitle into an empty Text rather than removing the node.
        Text(
            modifier = Modifier.testTag(CONGRATULATIONS_SUBTITLE_TAG),
            text = congratulationsContentData.signUpClaimSubtitle.orEmpty(),
            fontSize = TextUnit.Unspecified,
            style = DomTextStyle.mobileHeadLine2,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(DomSize.regular))
        // The body text follows the same pattern with the body style, sitting the same regular
        // spacing below the subtitle.
        Text(
            modifier = Modifier.testTag(CONGRATULATIONS_TEXT_TAG),
            text = congratulationsContentData.signUpClaimText.orEmpty(),
            fontSize = TextUnit.Unspecified,
            style = DomTextStyle.bodyBody1,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * This preview is excluded from coverage. It passes title, subtitle and text strings, but the
 * composable displays only the subtitle and text.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CongratulationsTextPreview(){
    CongratulationsText(
        congratulationsContentData = CongratulationsContentData(
            signUpClaimTitle = "signUpClaimTitle",
            signUpClaimSubtitle = "signUpClaimSubtitle",
            signUpClaimText = "signUpClaimText"
        ),
    )
}
