/*
 * Renders a quantity stepper card in Jetpack Compose: a label, then a fixed-width group with a
 * minus button, the current count and a plus button. The count lives in local remembered state
 * seeded from data.initialQuantity, and an effect re-syncs it whenever that input changes, raising
 * it to data.minQuantity if needed. Each button tap moves the count one step within
 * data.minQuantity..data.maxQuantity and reports the result through action.onValueChanged. The
 * card merges its children into one accessibility node described by a plural CMS string for the
 * count, while the visible label and number are hidden from accessibility services.
 */
package com.bralenor.dompiecraftdsm.components.quantitySelector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsPlural
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundIcon
import com.bralenor.dompiecraftdsm.components.quantityEditor.MINUS_CONTENT_DESCRIPTION
import com.bralenor.dompiecraftdsm.components.quantityEditor.PLUS_CONTENT_DESCRIPTION
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.domCustomTag

/**
 * Test tags that UI tests use to find the card, its rows, the label and the number.
 */
const val QUANTITY_SELECTOR_ROW_TAG = "quantitySelectorRow"
const val QUANTITY_SELECTOR_EDITOR_ROW_TAG = "quantitySelectorEditorRow"
const val QUANTITY_SELECTOR_TAG = "quantitySelector"
const val QUANTITY_SELECTOR_LABEL_TAG = "quantitySelectorLabel"
const val QUANTITY_SELECTOR_VALUE_TAG = "quantitySelectorValue"

private val QUANTITY_SELECTOR_HEIGHT = 64.dp
private val CARD_BORDER_SIZE = 1.dp
val ROUNDED_BUTTON_SIZE = 32.dp
private val ROUNDED_BUTTON_ICON_SIZE = DomSize.regular
private val ROUNDED_CORNER = RoundedCornerShape(12.dp)

/**
 * Fixed width of the minus/number/plus group; with SpaceBetween the number sits midway between the
 * buttons whatever the label's length.
 */
val QUANTITY_SELECTOR_EDITOR_WIDTH = 128.dp
@Composable
fun QuantitySelector(
    modifier: Modifier = Modifier,
    data: QuantitySelectorData,
    action: QuantitySelectorAction,
) {
    // Keyed to nothing, so taps survive recompositions that pass the same data; a new
    // initialQuantity reaches this state only through the LaunchedEffect below.
    var quantity by remember { mutableIntStateOf(data.initialQuantity) }
    val defMinusText = cmsString(DOMCMSEnumKeys.SUBTRACT_ITEM, data.itemName)
    val defPlusText = cmsString(DOMCMSEnumKeys.ADD_ITEM, data.itemName)

    // Runs on first composition and again whenever initialQuantity changes, and only the lower
    // bound is applied: initialQuantity 0 with minQuantity 1 gives 1, while 30 with maxQuantity 25
    // stays 30, leaving plus disabled and minus enabled.
    LaunchedEffect(key1 = data.initialQuantity) { quantity = Math.max(data.initialQuantity, data.minQuantity) }
    // Rebuilt on every recomposition from the current quantity, so the spoken text follows each
    // tap; count picks the plural form and the same number fills the placeholder.
    val contentDescription = cmsPlural(
        key = DOMCMSEnumKeys.CURRENT_QUANTITY,
        count = quantity,
        args = arrayOf<Any>(quantity)
    )

    // mergeDescendants folds the children into this single node, so the buttons' labels and the
    // quantity description are read together as one element.
    Card(
        modifier = modifier
            .height(QUANTITY_SELECTOR_HEIGHT)
            .testTag(QUANTITY_SELECTOR_TAG)
            .semantics(mergeDescendants = true) { this.contentDescription = contentDescription },
        shape = ROUNDED_CORNER,
        colors = CardDefaults.cardColors(
            containerColor = DomColor.regularSecondaryBackground
        ),
        elevation = DomElevation.noElevation,
        border = BorderStroke(CARD_BORDER_SIZE, DomColor.dough700)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .testTag(QUANTITY_SELECTOR_ROW_TAG),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Hidden from accessibility because the card's merged description already conveys the
            // quantity.
            Text(
                text = cmsString(DOMCMSEnumKeys.QUANTITY),
                style = DomTextStyle.bodyBody1Bold,
                color = DomColor.text300,
                modifier = Modifier
                    .padding(horizontal = DomSize.regular)
                    .semantics { hideFromAccessibility() }
                    .testTag(QUANTITY_SELECTOR_LABEL_TAG),
            )
            Row(
                modifier = Modifier
                    .padding(end = DomSize.medium)
                    .fillMaxHeight()
                    .width(QUANTITY_SELECTOR_EDITOR_WIDTH)
                    .testTag(QUANTITY_SELECTOR_EDITOR_ROW_TAG),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Enabled only above minQuantity; onClick checks the bound again and calls
                // onValueChanged even when nothing changed. With minQuantity 1 and quantity 2, a
                // tap sets 1, reports 1, and the button then disables.
                RoundIcon(
                    resId = R.drawable.dom_minus,
                    contentDescription = defMinusText,
                    clickLabel = defMinusText,
                    enabled = quantity > data.minQuantity,
                    size = ROUNDED_BUTTON_SIZE,
                    iconSize = ROUNDED_BUTTON_ICON_SIZE,
                    color = DomColor.red,
                    testTag = domCustomTag(QUANTITY_SELECTOR_TAG, domCustomTag("roundButton", MINUS_CONTENT_DESCRIPTION)),
                    onClick = {
                        if (quantity > data.minQuantity) quantity -= 1
                        action.onValueChanged(quantity)
                    }
                )

                // Shows the raw count; hidden from accessibility so the number is not read twice
                // alongside the merged description.
                Text(
                    text = quantity.toString(),
                    style = DomTextStyle.bodyBody1Bold,
                    color = DomColor.text300,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .semantics { hideFromAccessibility() }
                        .testTag(QUANTITY_SELECTOR_VALUE_TAG),
                )

                // Mirrors the minus button at the upper bound: with maxQuantity 25 and quantity
                // 24, a tap sets 25, reports 25, and the button disables.
                RoundIcon(
                    resId = R.drawable.dom_plus,
                    contentDescription = defPlusText,
                    clickLabel = defPlusText,
                    enabled = quantity < data.maxQuantity,
                    size = ROUNDED_BUTTON_SIZE,
                    iconSize = ROUNDED_BUTTON_ICON_SIZE,
                    color = DomColor.red,
                    testTag = domCustomTag(QUANTITY_SELECTOR_TAG, domCustomTag("roundButton", PLUS_CONTENT_DESCRIPTION)),
                    onClick = {
                        if (quantity < data.maxQuantity) quantity += 1
                        action.onValueChanged(quantity)
                    }
                )
            }
        }
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun QuantitySelectorPreview() {
    // Writes the label key into the shared CMS store before composing; no other key is set here.
    DOMCMSStrings.set(DOMCMSEnumKeys.QUANTITY, "Quantity")
    val data = QuantitySelectorData(
        initialQuantity = 1,
        minQuantity = 1,
        maxQuantity = 25,
    )

    // The action ignores reported values, so taps in the preview change only the local count.
    QuantitySelector(
        data = data,
        action = QuantitySelectorAction {}
    )
}
