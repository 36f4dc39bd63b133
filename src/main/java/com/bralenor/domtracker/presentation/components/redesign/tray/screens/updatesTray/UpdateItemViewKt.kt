/*
 * Renders one updates-tray entry as a full-width rounded card, with the title and time on a top
 * row and the description below it. The isActive flag picks one colour pair that is used for the
 * card background and for all three texts. Null text fields render as empty strings. Test tags on
 * the card and on each text let UI tests find them, and two previews show both states.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun UpdateItemView(
    item: UpdateItem,
    isActive: Boolean = false,
) {
    // Active gives a red background with white text. Inactive gives the gray card background with
    // text200 text.
    val (containerColor, textColor) = if (isActive) {
        DomColor.red to DomColor.white
    } else {
        DomColor.cardBackgroundGray to DomColor.text200
    }
    // Every rendered item carries the same "UpdatesTrayContainer" tag, so a list holding several
    // items has several nodes with this tag.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("UpdatesTrayContainer"),
        shape = RoundedCornerShape(DomSize.medium),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
        ),
    ) {
        // Inner padding is medium horizontally and small vertically, which keeps the text away
        // from the rounded edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.medium, vertical = DomSize.small)
        ) {
            // SpaceBetween pins the title to the left and the time to the right. The tiny bottom
            // padding separates this row from the description.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = DomSize.tiny),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = item.title.orEmpty(),
                    modifier = Modifier.testTag("UpdatesTrayTitle"),
                    color = textColor,
                    style = DomTextStyle.bodyBody1Bold,
                )
                Text(
                    modifier = Modifier.testTag("UpdatesTrayTime"),
                    text = item.time.orEmpty(),
                    color = textColor,
                    style = DomTextStyle.bodyBody1Bold,
                )
            }
            // Regular body style rather than bold sets the description apart from the
            // title-and-time row.
            Text(
                modifier = Modifier.testTag("UpdatesTrayDescription"),
                text = item.description.orEmpty(),
                color = textColor,
                style = DomTextStyle.bodyBody1,
            )
        }
    }
}

/**
 * Preview of the active, red state, excluded from coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun UpdateItemViewActive() {
    UpdateItemView(
        item = UpdateItem(
            id = "1",
            title = "Order Received",
            description = "Your local stored has received your order",
            time = "7:50pm"
        ),
        isActive = true,
    )
}

/**
 * The same sample item at the default isActive false, showing the gray state.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun UpdateItemViewInactive() {
    UpdateItemView(
        item = UpdateItem(
            id = "1",
            title = "Order Received",
            description = "Your local stored has received your order",
            time = "7:50pm"
        ),
    )
}
