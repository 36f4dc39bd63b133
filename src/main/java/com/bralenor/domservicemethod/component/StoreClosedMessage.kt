/*
 * Renders a closed-store notice: a clock icon beside a column with a red headline taken from the
 * CMS and the store's opening hours below it. Every element carries a public test tag constant, so
 * UI tests can find each part by tag. The hours text is always composed, even when no hours are
 * given. A preview with sample hours is excluded from coverage.
 */
package com.bralenor.domservicemethod.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun StoreClosedMessage(
    storeOpenHours: String?
) {
    Row(
        modifier = Modifier.testTag(STORE_CLOSED_ROW_TAG)
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it; the top padding moves it down by xTiny relative to the text column.
        Icon(
            painter = painterResource(id = R.drawable.dom_clock),
            contentDescription = null,
            modifier = Modifier
                .padding(top = DomSize.xTiny)
                .size(CLOCK_ICON_SIZE)
                .testTag(STORE_CLOSED_ICON_TAG),
            tint = DomColor.text300
        )

        Spacer(modifier = Modifier.width(DomSize.tiny))

        Column {
            Text(
                text = cmsString(DOMCMSEnumKeys.STORE_CLOSED),
                modifier = Modifier.testTag(STORE_CLOSED_MESSAGE_TAG),
                color = DomColor.red,
                style = DomTextStyle.bodyBody1Bold
            )

            // A null storeOpenHours renders an empty Text, so this node and its tag still exist
            // when there are no hours.
            Text(
                text = storeOpenHours.orEmpty(),
                modifier = Modifier.testTag(STORE_CLOSED_HOURS_TAG),
                color = DomColor.text300,
                style = DomTextStyle.bodyBody2
            )
        }
    }
}

/**
 * Tests look up these tags to assert that each element is shown.
 */
const val STORE_CLOSED_ROW_TAG = "storeClosedRowTag"
const val STORE_CLOSED_ICON_TAG = "storeClosedIconTag"
const val STORE_CLOSED_MESSAGE_TAG = "storeClosedMessageTag"
const val STORE_CLOSED_HOURS_TAG = "storeClosedHoursTag"

/**
 * Applied through size(), so it sets both the width and the height of the clock icon.
 */
val CLOCK_ICON_SIZE = DomSize.regular

/**
 * Preview only; the annotation keeps it out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun StoreClosedMessagePreview() {
    StoreClosedMessage("Opens at 10:00am")
}
