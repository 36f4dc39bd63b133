/*
 * Shows the carside checked-in confirmation as a divider, then a row with a success icon and the
 * uppercased CMS headline, then a subtitle whose text depends on the notifyStoreAction passed in.
 * Only DUC_CUSTOMER_ARRIVED selects the CMS sit-back instruction; every other action shows the
 * drive-up string resource. The four test tags are internal constants so UI tests can find the
 * container, icon, headline and subtitle.
 */
package com.bralenor.domtracker.presentation.components

import androidx.annotation.VisibleForTesting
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

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.domain.model.NotifyStoreAction

/**
 * Thickness of the divider that sits at the top of this block, separating it from whatever is
 * rendered above.
 */
private val DIVIDER_HEIGHT = 1.dp

@VisibleForTesting
internal const val CARSIDE_YOURE_CHECKEDIN_TAG = "CarsideYoureCheckedInScreen"

@VisibleForTesting
internal const val CARSIDE_YOURE_CHECKEDIN_ICON_TAG = "CarsideYoureCheckedInIcon"

@VisibleForTesting
internal const val CARSIDE_YOURE_CHECKEDIN_TEXT_TAG = "CarsideYoureCheckedInText"

@VisibleForTesting
internal const val CARSIDE_YOURE_CHECKEDIN_SUBTITLE_TAG = "CarsideYoureCheckedInSubtitle"

@Composable
fun TrackerYoureCheckedIn(
    notifyStoreAction: NotifyStoreAction,
) {
    Column {
        HorizontalDivider(
            modifier = Modifier.padding(top = DomSize.Medium),
            thickness = DIVIDER_HEIGHT,
            color = DomColor.CoolGray200,
        )
        Column(
            modifier = Modifier
                .testTag(CARSIDE_YOURE_CHECKEDIN_TAG)
                .padding(start = DomSize.Regular, top = DomSize.Regular, end = DomSize.Regular),
        ) {
            Row {
                // The icon's contentDescription is null, so accessibility services skip it and the
                // headline text alone announces the check-in state.
                Icon(
                    modifier = Modifier
                        .testTag(CARSIDE_YOURE_CHECKEDIN_ICON_TAG)
                        .align(Alignment.CenterVertically)
                        .padding(end = DomSize.XSmall)
                        .size(DomSize.Medium),
                    painter = painterResource(R.drawable.dom_ic_toast_success),
                    contentDescription = null,
                    tint = DomColor.StatusConfirm,
                )
                // Kotlin's uppercase() applies invariant-locale rules, so the casing does not vary
                // with the device locale. The same uppercased string serves as both the visible
                // text and the spoken description.
                val text = DOMCMSStrings[DOMCMSEnumKeys.CARSIDE_YOURE_HERE_CHECKED_IN].uppercase()
                Text(
                    modifier = Modifier
                        .testTag(CARSIDE_YOURE_CHECKEDIN_TEXT_TAG)
                        .semantics(false) {
                            // semantics(false) leaves descendants unmerged, and marking the Text
                            // as a traversal group with its own description keeps it as a separate
                            // accessibility focus stop.
                            isTraversalGroup = true
                            contentDescription = text
                        },
                    text = text,
                    color = DomColor.StatusConfirm,
                    style = DomTextStyle.MobileHeadLine2,
                )
            }
            // For example, PICKUP_WINDOW takes the else branch and shows the drive-up resource,
            // while DUC_CUSTOMER_ARRIVED reads the sit-back text from the CMS strings.
            val text = if (notifyStoreAction == NotifyStoreAction.DUC_CUSTOMER_ARRIVED) {
                DOMCMSStrings[DOMCMSEnumKeys.INSTRUCTIONS_SIT_BACK]
            } else {
                stringResource(com.bralenor.DOMCommons.R.string.dom_tracker_please_drive_up)
            }
            // Uses the same semantics pattern as the headline, so the subtitle is read as its own
            // element with exactly the displayed text.
            Text(
                modifier = Modifier
                    .padding(top = DomSize.Small)
                    .testTag(CARSIDE_YOURE_CHECKEDIN_SUBTITLE_TAG)
                    .semantics(false) {
                        isTraversalGroup = true
                        contentDescription = text
                    },
                text = text,
                color = DomColor.Text300,
                style = DomTextStyle.BodyBody2,
            )
        }
    }
}

/**
 * The two previews cover both subtitle branches: this one shows the drive-up string, and the next
 * one shows the CMS sit-back text.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerYouReCheckedInImGoingPreview() {
    TrackerYoureCheckedIn(
        notifyStoreAction = NotifyStoreAction.PICKUP_WINDOW,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerYouReCheckedInImHerePreview() {
    TrackerYoureCheckedIn(
        notifyStoreAction = NotifyStoreAction.DUC_CUSTOMER_ARRIVED,
    )
}
