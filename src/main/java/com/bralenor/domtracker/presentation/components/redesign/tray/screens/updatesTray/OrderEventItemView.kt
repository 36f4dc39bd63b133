/*
 * Draws one order-update card and a shimmer placeholder card with the same corner radius.
 * OrderEventItemView picks a colour pair from isToday. It fills the card background with the first
 * colour and all three texts with the second. Title and time share a row above the description.
 * Test tags on the card and on each text let UI tests find them. The previews render the shimmer
 * card and both colour states.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.domain.model.OrderEvent

/**
 * The card holds no text, so its size comes from the inner column: full width and a fixed 50dp
 * height.
 */
@Composable
fun OrderEventItemShimmer() {
    // Vertical padding of DomSize.small spaces stacked placeholders apart; OrderEventItemView has
    // no outer padding of its own.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DomSize.small),
        shape = RoundedCornerShape(DomSize.medium),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        ) {
            Shimmer(shape = RoundedCornerShape(DomSize.small))
        }
    }
}
/**
 * Preview only, kept out of the coverage report by the annotation.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun OrderEventItemShimmerPreview() {
    OrderEventItemShimmer()
}

/**
 * isToday defaults to false, so callers get the neutral colour pair unless they pass true.
 */
@Composable
fun OrderEventItemView(
    item: OrderEvent,
    isToday: Boolean = false
) {
    // With isToday true, the background is red and the text is regularSecondaryBackground. With
    // false, the background is regularSecondaryBackground and the text is text200. The same colour
    // therefore moves from text to background between the two states.
    val (backgroundColor, foregroundColor) = if (isToday) {
        DomColor.red to DomColor.regularSecondaryBackground
    } else {
        DomColor.regularSecondaryBackground to DomColor.text200
    }
    // Only containerColor is overridden; every other card colour keeps its CardDefaults value.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("UpdatesTrayContainer"),
        shape = RoundedCornerShape(DomSize.medium),
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor,
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.medium, vertical = DomSize.small)
        ) {
            // SpaceBetween puts the title at the left edge and the time at the right.
            // CenterVertically lines them up if their heights differ. The tiny bottom padding
            // separates this row from the description.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = DomSize.tiny),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.testTag("UpdatesTrayTitle"),
                    text = item.title,
                    style = DomTextStyle.bodyBody1Bold,
                    color = foregroundColor,
                )
                // eventTime is shown exactly as the OrderEvent holds it; no time formatting
                // happens here.
                Text(
                    modifier = Modifier.testTag("UpdatesTrayTime"),
                    text = item.eventTime,
                    style = DomTextStyle.bodyBody1Bold,
                    color = foregroundColor,
                )
            }
            // The regular body style, not bold, sets the description apart from the bold title
            // row.
            Text(
                modifier = Modifier.testTag("UpdatesTrayDescription"),
                text = item.description,
                style = DomTextStyle.bodyBody1,
                color = foregroundColor,
            )
        }
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun OrderEventItemViewActive() {
    // Shows today's state, the red card.
    OrderEventItemView(
        item = OrderEvent(
            title = "Order Received",
            description = "Your local stored has received your order",
            eventTime = "7:50pm",
        ),
        isToday = true,
    )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun OrderEventItemViewInactive() {
    // isToday is left at its default, so this shows the neutral card.
    OrderEventItemView(
        item = OrderEvent(
            title = "Order Received",
            description = "Your local stored has received your order",
            eventTime = "7:50pm",
        ),
    )
}
