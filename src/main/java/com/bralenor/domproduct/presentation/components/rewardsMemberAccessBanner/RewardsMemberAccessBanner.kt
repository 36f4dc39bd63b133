/*
 * Renders a full-width rounded card with a left icon, a title and description column, and an
 * outlined button on the right. All visible content comes from a RewardsMemberAccessBannerData,
 * and the button's click is forwarded to the onButtonClick lambda of a
 * RewardsMemberAccessBannerAction. Each part carries one of the tag constants so UI tests can find
 * it, and a private preview renders the banner with sample values.
 */
package com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.R
import java.util.Locale

/*
  RewardsMemberAccessBanner Layout
  ────────────────────────────────────────────────────
 | ┌───┐   title                           ┌─────────┐│
 | │   │   description text                │  button ││
 | └───┘                                   └─────────┘│
 ────────────────────────────────────────────────────
*/

const val REWARDS_MEMBER_ACCESS_BANNER_CONTAINER_TAG = "rewardsMemberAccessBannerContainerTag"
/**
 * Each tag is applied to exactly one node below, so a test query by tag matches a single element.
 */
const val REWARDS_MEMBER_ACCESS_BANNER_ICON_TAG = "rewardsMemberAccessBannerIconTag"
const val REWARDS_MEMBER_ACCESS_BANNER_TITLE_TAG = "rewardsMemberAccessBannerTitleTag"
const val REWARDS_MEMBER_ACCESS_BANNER_DESCRIPTION_TAG = "rewardsMemberAccessBannerDescriptionTag"
const val REWARDS_MEMBER_ACCESS_BANNER_BUTTON_TAG = "rewardsMemberAccessBannerButtonTag"


@Composable
fun RewardsMemberAccessBanner(
    modifier: Modifier = Modifier,
    data: RewardsMemberAccessBannerData,
    action: RewardsMemberAccessBannerAction,
) {
    // DomSize supplies every dimension here, covering corner radius, padding, gaps, icon size and
    // button height.
    val spacing = DomSize
    // The caller's modifier is chained first, so its padding is applied outside the card, and the
    // card then takes the remaining full width.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .testTag(tag = REWARDS_MEMBER_ACCESS_BANNER_CONTAINER_TAG),
        shape = RoundedCornerShape(size = spacing.small),
        colors = CardDefaults.cardColors(containerColor = DomColor.backgroundSecondary)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.regular, vertical = spacing.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.regular)
        ) {

            // A null contentDescription makes the icon decorative, so accessibility services skip
            // it and only the title and description are read.
            Image(
                painter = painterResource(id = data.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(spacing.xLarge)
                    .testTag(REWARDS_MEMBER_ACCESS_BANNER_ICON_TAG)
            )

            // weight(1f) gives this column whatever width is left after the icon and button are
            // measured, so long text wraps instead of pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f).padding(end = spacing.small),
                verticalArrangement = Arrangement.spacedBy(spacing.tiny),
                horizontalAlignment = Alignment.Start
            ) {
                // Locale.ROOT keeps case mapping independent of the device language, so "Exclusive
                // access" always becomes "EXCLUSIVE ACCESS" even under locales with special casing
                // rules such as Turkish.
                Text(
                    text = data.title.uppercase(Locale.ROOT),
                    modifier = Modifier.testTag(REWARDS_MEMBER_ACCESS_BANNER_TITLE_TAG),
                    color = DomColor.textPrimary,
                    style = DomTextStyle.labelLabel4
                )

                Text(
                    text = data.description,
                    modifier = Modifier.testTag(REWARDS_MEMBER_ACCESS_BANNER_DESCRIPTION_TAG),
                    color = DomColor.textPrimary,
                    style = DomTextStyle.bodyBody2
                )
            }

            // The button's container colour matches the card background, so it reads as an
            // outline; WRAP_CONTENT_WIDTH sizes it to its label.
            RoundedButton(
                modifier = Modifier.testTag(REWARDS_MEMBER_ACCESS_BANNER_BUTTON_TAG),
                states = RoundedButtonStates(
                    title = data.buttonTitle,
                    containerColor = DomColor.backgroundSecondary,
                    borderColor = DomColor.blue800,
                    contentColor = DomColor.blue,
                    height = spacing.xxLarge,
                    style = DomTextStyle.labelLabel4,
                    widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH
                ),
                state = RoundedButtonActionState(onClick = { action.onButtonClick() })
            )
        }
    }
}

/**
 * Excluded from the coverage report because it only draws sample content.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun RewardsMemberAccessBannerPreview() {
    val spacing = DomSize
    val data = RewardsMemberAccessBannerData(
        title = "Exclusive access for rewards members",
        description = "Sign In to get S\u2019mores early",
        buttonTitle = "Sign In",
        icon = R.drawable.dom_ic_early_access_lock_open
    )
    // The no-op onButtonClick means clicks do nothing in the preview.
    RewardsMemberAccessBanner(
        modifier = Modifier.padding(horizontal = spacing.medium),
        data = data,
        action = RewardsMemberAccessBannerAction(onButtonClick = {})
    )
}
