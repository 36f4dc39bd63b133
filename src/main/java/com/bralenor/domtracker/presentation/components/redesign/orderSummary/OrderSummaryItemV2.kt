/*
 * Draws one order summary row, with an optional quantity and a name on the left and a value pushed
 * to the right edge, over the secondary background. The isBold and isHighlighted flags pick one
 * style and one color for both name and value, while the quantity always keeps the regular style
 * and color. Three previews show the plain, bold and highlighted forms.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderSummary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.presentation.components.redesign.orderSummary.OrderConfirmationSummaryV2Tags.ORDER_CONFIRMATION_SUMMARY_V2_LABEL_TAG
import com.bralenor.domtracker.presentation.components.redesign.orderSummary.OrderConfirmationSummaryV2Tags.ORDER_CONFIRMATION_SUMMARY_V2_VALUE_TAG

/**
 * A quantity of zero or less hides the quantity text. labelTag and valueTag default to the shared
 * tags, so rows that need their own lookup must pass their own.
 */
@Composable
fun OrderSummaryItemV2(
    quantity: Int = 0,
    name: String,
    value: String,
    isBold: Boolean = false,
    isHighlighted: Boolean = false,
    labelTag: String = ORDER_CONFIRMATION_SUMMARY_V2_LABEL_TAG,
    valueTag: String = ORDER_CONFIRMATION_SUMMARY_V2_VALUE_TAG,
) {
    // Merging descendants with an empty semantics block makes the quantity, name and value one
    // accessibility node, so they are read together. SpaceBetween keeps the value at the far end.
    Row(
        modifier =
            Modifier
                .semantics(mergeDescendants = true) {
                }.background(DomColor.regularSecondaryBackground)
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = DomSize.tiny),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Highlighting implies bold. For example, isHighlighted alone gives bold blue text, and
        // isBold alone gives bold text in the default text300 color.
        val textStyle = if (isBold || isHighlighted) DomTextStyle.bodyBody1Bold else DomTextStyle.bodyBody1
        val textColor = if (isHighlighted) DomColor.blue else DomColor.text300
        // The weight gives this group the width left after the value is measured, so a long name
        // wraps instead of pushing the value out of the row.
        Row(
            Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Negative quantities are hidden as well, not shown as minus numbers.
            if (quantity > 0) {
                Text(
                    modifier = Modifier.padding(end = DomSize.small),
                    text = "$quantity",
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1,
                )
            }
            Text(
                modifier = Modifier.testTag(labelTag),
                text = name,
                color = textColor,
                style = textStyle,
            )
        }
        Text(
            modifier = Modifier.testTag(valueTag),
            text = value,
            color = textColor,
            style = textStyle,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFF666666)
@Composable
private fun OrderSummaryItemV2Preview() {
    OrderSummaryItemV2(
        quantity = 1,
        name = "Large Chicken Pizza",
        value = "$5.00",
    )
}

/**
 * Bold without highlight keeps the default text color.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFF666666)
@Composable
private fun OrderSummaryItemV2asTotalPreview() {
    OrderSummaryItemV2(
        quantity = 1,
        name = "Large Chicken Pizza",
        value = "$5.00",
        isBold = true,
    )
}

/**
 * Shows bold blue text even though isBold is left false.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFF666666)
@Composable
private fun OrderSummaryItemAsHasSavedV2Preview() {
    OrderSummaryItemV2(
        quantity = 1,
        name = "Large Chicken Pizza",
        value = "$5.00",
        isHighlighted = true,
    )
}
