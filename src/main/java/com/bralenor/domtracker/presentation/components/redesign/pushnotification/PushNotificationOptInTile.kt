/*
 * Renders a full-width card that invites the user to opt in to push notifications, with an icon
 * and headline row, a description, and one red action button. All copy is read by CMS key through
 * cmsString. Every element carries a test tag from PushNotificationOptInTileTags so UI tests can
 * find it. The caller owns both the loading flag and the action. While isLoading is true, the
 * button is built with enabled set to false and a white spinner, and it is only re-enabled when
 * the caller resets the flag.
 */
package com.bralenor.domtracker.presentation.components.redesign.pushnotification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.R

/**
 * isLoading defaults to false, so a caller that never tracks progress gets a button that is always
 * enabled. onAction is passed to the button as its click action.
 */
@Composable
internal fun PushNotificationOptInTile(isLoading: Boolean = false, onAction: () -> Unit) {
    // The test tag on the card marks the whole tile, while its children carry their own tags.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(PushNotificationOptInTileTags.PUSH_OPT_IN_CONTENT_TAG),
        shape = RoundedCornerShape(DomSize.medium),
        colors = CardDefaults.cardColors(containerColor = DomColor.regularSecondaryBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.tiny),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.medium, vertical = DomSize.small),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With contentDescription set to null, accessibility services treat the icon as
                // decorative and rely on the title text beside it.
                Image(
                    painter = painterResource(R.drawable.dom_push_notification),
                    contentDescription = null,
                    modifier = Modifier.testTag(PushNotificationOptInTileTags.PUSH_OPT_IN_ICON_TAG)
                )
                Text(
                    text = cmsString(DOMCMSEnumKeys.GET_ORDER_UPDATE_AND_OFFERS),
                    modifier = Modifier
                        .padding(start = DomSize.spacing10)
                        .testTag(PushNotificationOptInTileTags.PUSH_OPT_IN_TITLE_TAG),
                    color = DomColor.backgroundBrandPrimaryBlue,
                    textAlign = TextAlign.Start,
                    style = DomTextStyle.mobileHeadLine1,
                )
            }
            // The description's start padding of size6 matches the button's horizontal padding, so
            // their left edges line up under the icon row.
            Text(
                text = cmsString(DOMCMSEnumKeys.OPT_IN_PUSH_NOTIFICATION_DESCRIPTION),
                modifier = Modifier
                    .padding(start = DomSize.size6, top = DomSize.small)
                    .testTag(PushNotificationOptInTileTags.PUSH_OPT_IN_DESCRIPTION_TAG),
                color = DomColor.textTertiary,
                textAlign = TextAlign.Start,
                style = DomTextStyle.bodyBody1
            )

            Spacer(modifier = Modifier.height(DomSize.medium))
            // The button state is rebuilt from isLoading on each recomposition. enabled is the
            // inverse of isLoading, and a progress bar state is supplied only while loading, with
            // null passed otherwise.
            RoundedButton(
                RoundedButtonStates(
                    title = cmsString(DOMCMSEnumKeys.GET_UPDATES),
                    enabled = !isLoading,
                    containerColor = DomColor.red,
                    contentColor = DomColor.white,
                    height = DomSize.XXLarge,
                    widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
                    style = DomTextStyle.labelLabel4,
                    circularProgressBarIsActive = if (isLoading) CircularProgressBarState(
                        progressColor = DomColor.white,
                        stroke = DomSize.xTiny,
                        size = Modifier.size(DomSize.regular),
                    ) else null,
                ),
                RoundedButtonActionState(onClick = remember(onAction) { { onAction() } }),
                modifier = Modifier
                    .padding(horizontal = DomSize.size6)
                    .testTag(PushNotificationOptInTileTags.PUSH_OPT_IN_BUTTON_TAG)
            )

            Spacer(modifier = Modifier.height(DomSize.small))
        }
    }
}

/**
 * This helper is excluded from the coverage report. It writes sample copy into DOMCMSStrings for
 * the three keys the tile reads, then renders the tile in its default, non-loading state with a
 * no-op action.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PushNotificationOptInTilePreview() {
    DOMCMSStrings.set(DOMCMSEnumKeys.GET_ORDER_UPDATE_AND_OFFERS, "GET ORDER UPDATES & OFFERS")
    DOMCMSStrings.set(
        DOMCMSEnumKeys.OPT_IN_PUSH_NOTIFICATION_DESCRIPTION,
        "Opt-in to push notifications for the most accurate information on your order, plus future deals and offers."
    )
    DOMCMSStrings.set(DOMCMSEnumKeys.GET_UPDATES, "GET UPDATES")
    PushNotificationOptInTile(onAction = {})
}
