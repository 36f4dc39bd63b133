/*
 * Renders the carside checked-in confirmation as a stateless composable that takes only a
 * NotifyStoreAction and reads all its text from string resources. The layout runs top to bottom: a
 * divider, then a padded column holding an icon-and-title row and a subtitle whose text depends on
 * the action. Public tag constants let UI tests find each node, and two private functions render
 * the two subtitle branches.
 */
package com.bralenor.domcommons.presentation.tracker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

import java.util.Locale

/**
 * Carside "you're checked in" screen.
 *
 * Shows a divider, a success icon with the upper-cased checked-in title and a subtitle.
 * - [NotifyStoreAction.DUC_CUSTOMER_ARRIVED]: the subtitle asks the customer to sit back
 * - any other action: the subtitle asks the customer to drive up
 *
 * @param action The [NotifyStoreAction] that triggered this screen to display.
 *        Determines the subtext shown to the user.
 *
 * @see NotifyStoreAction
 */
@Composable
fun TrackerYoureCheckedIn(action: NotifyStoreAction) {
    // The outer column keeps the divider full width, while only the inner column below gets
    // horizontal padding.
    Column {
        // DIVIDER_HEIGHT is a Float, so it becomes 1.dp here, and the top padding separates the
        // divider from whatever sits above this composable.
        HorizontalDivider(
            modifier = Modifier.padding(top = DomSize.medium),
            thickness = DIVIDER_HEIGHT.dp,
            color = DomColor.coolGray200
        )
        // There is no bottom padding, so the spacing below the subtitle is left to the surrounding
        // layout.
        Column(
            modifier = Modifier
                .testTag(CARSIDE_YOURE_CHECKEDIN_TAG)
                .padding(
                    start = DomSize.regular,
                    top = DomSize.regular,
                    end = DomSize.regular
                )
        ) {
            Row {
                // A null contentDescription marks the icon as decorative, so screen readers skip
                // it and announce the title instead.
                Icon(
                    painter = painterResource(R.drawable.ic_toast_success),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag(CARSIDE_YOURE_CHECKEDIN_ICON_TAG)
                        .align(Alignment.CenterVertically)
                        .padding(end = DomSize.xSmall)
                        .size(DomSize.medium),
                    tint = DomColor.statusConfirm,
                )
                // The strings come from a different R class than the imported one used for the
                // drawable, hence the fully qualified name. Locale.ROOT keeps the casing
                // independent of the device locale, so a Turkish locale, for example, will not
                // turn i into a dotted capital I.
                val checkedInText = stringResource(
                    com.bralenor.DOMCommons.R.string.dom_tracker_youre_checked_in
                ).uppercase(Locale.ROOT)
                Text(
                    text = checkedInText,
                    modifier = Modifier
                        .testTag(CARSIDE_YOURE_CHECKEDIN_TEXT_TAG)
                        .semantics {
                            // As a traversal group, the title is a single stop for accessibility
                            // services, which read the already upper-cased text.
                            isTraversalGroup = true
                            contentDescription = checkedInText
                        },
                    color = DomColor.statusConfirm,
                    style = DomTextStyle.mobileHeadLine2
                )
            }

            // This is an exact equality check, so only DUC_CUSTOMER_ARRIVED yields the sit-back
            // text. Every other value, including PICKUP_WINDOW, falls through to the drive-up
            // text.
            val subtitleText = if (action == NotifyStoreAction.DUC_CUSTOMER_ARRIVED) {
                stringResource(com.bralenor.DOMCommons.R.string.dom_tracker_sit_back)
            } else {
                stringResource(com.bralenor.DOMCommons.R.string.dom_tracker_please_drive_up)
            }

            Text(
                text = subtitleText,
                modifier = Modifier
                    .padding(top = DomSize.small)
                    .testTag(CARSIDE_YOURE_CHECKEDIN_SUBTITLE_TAG)
                    .semantics {
                        // The subtitle gets the same treatment as the title, so it is read as its
                        // own stop with whichever text was chosen.
                        isTraversalGroup = true
                        contentDescription = subtitleText
                    },
                color = DomColor.text300,
                style = DomTextStyle.bodyBody2
            )
        }
    }
}

private const val DIVIDER_HEIGHT = 1f

/**
 * These tags are public so UI tests can find nodes by tag, and any lookup must use these exact
 * strings.
 */
const val CARSIDE_YOURE_CHECKEDIN_TAG = "CarsideYoureCheckedInScreen"
const val CARSIDE_YOURE_CHECKEDIN_ICON_TAG = "CarsideYoureCheckedInIcon"
const val CARSIDE_YOURE_CHECKEDIN_TEXT_TAG = "CarsideYoureCheckedInText"
const val CARSIDE_YOURE_CHECKEDIN_SUBTITLE_TAG = "CarsideYoureCheckedInSubtitle"

/**
 * Preview showing the ImGoing state (customer heading to store).
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun TrackerYouReCheckedInImGoingPreview() {
    // PICKUP_WINDOW takes the else branch, so this shows the drive-up subtitle.
    TrackerYoureCheckedIn(action = NotifyStoreAction.PICKUP_WINDOW)
}

/**
 * Preview showing the ImHere state (customer arrived at store).
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun TrackerYouReCheckedInImHerePreview() {
    // This is the one action that switches the subtitle to the sit-back text.
    TrackerYoureCheckedIn(action = NotifyStoreAction.DUC_CUSTOMER_ARRIVED)
}
