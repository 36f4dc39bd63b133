package com.bralenor.dompiecraftdsm.components.quantityEditor

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundIcon
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.dompiecraftdsm.utils.domCustomTag

private val QUANTITY_HEIGHT = 32.dp
private val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder
private val CARD_BORDER_SIZE = 1.dp
val ROUNDED_BUTTON_SIZE = 24.dp
private val ROUNDED_BUTTON_ICON_SIZE = 16.dp

const val QUANTITY_EDITOR_TAG = "quantityEditor"
const val QUANTITY_EDITOR_ROW_TAG = "quantityEditorRow"
const val QUANTITY_EDITOR_TEXT_TAG = "quantityEditorText"

/**
 * These values are read once, when the file is loaded, and feed the button test tags. Reassigning
 * them later changes only tags built afterwards.
 */
var MINUS_CONTENT_DESCRIPTION = stringFromCMS(DOMCMSEnumKeys.MINUS)
var PLUS_CONTENT_DESCRIPTION = stringFromCMS(DOMCMSEnumKeys.PLUS)

/**
 * Display the quantity editors, which allows users to select how much of an item they want
 *
 * @param modifier Allows you to modify or decorate the element.
 * @param labelName The string name of the item being edited
 * @param quantity The initial quantity to set the quantity editor to.
 * @param minimum The lower limit of the quantity
 * @param maximum The upper limit of the quantity
 * @param testTag The test tag used by automated testers for UI tests
 * @param minusLabel Optional pair of click labels for the minus and plus buttons; the default labels are used when null
 * @param plusLabel Optional pair of alternative labels for the minus and plus buttons; when non-null the card is marked as disabled for accessibility
 * @param onQuantityChanged The action to perform when the quantity changes. The first integer will be the previous quantity, the second is the new quantity
 */
@Composable
fun QuantityEditor(
  modifier: Modifier = Modifier,
  labelName: String = "",
  quantity: Int,
  minimum: Int,
  maximum: Int,
  testTag: String = QUANTITY_EDITOR_TAG,
  minusLabel: Context.(Int) -> Pair<String, String>? = { null },
  plusLabel: Context.(Int) -> Pair<String, String>? = { null },
  onQuantityChanged: (Int, Int) -> Unit = { _, _ -> },
) {
  // The count lives in remembered Compose state, so it survives recomposition and taps redraw the
  // shown number and button states. It restarts from quantity when the caller passes a new one.
  val counter = remember(quantity) {
    object { var element by mutableStateOf(quantity) }
  }
  // The singular key is used only when quantity is exactly 1. Zero and every other value use the
  // plural key.
  val cardContentDescription = cmsString(
    if (quantity == 1) DOMCMSEnumKeys.CURRENT_QUANTITY_ITEM else DOMCMSEnumKeys.CURRENT_QUANTITY_ITEMS,
    quantity
  )
  val minusLabelName = cmsString(Talkback.generalRemoveOnClickLabel, labelName)
  val plusLabelName = cmsString(Talkback.generalAddOnClickLabel, labelName)

  val quantContext = LocalContext.current
  Card(
    modifier
      .width(IntrinsicSize.Min)
      .height(QUANTITY_HEIGHT)
      .testTag(testTag)
      .semantics {
        // A non-null plusLabel result marks the whole card as disabled for accessibility and drops
        // the quantity description. Only a null result announces the count.
        val showDisabled = plusLabel(quantContext, counter.element) != null
        if (!showDisabled) {
          contentDescription = cardContentDescription
        } else {
          disabled()
        }
      },
    colors = CardDefaults.cardColors(
      containerColor = DomColor.regularSecondaryBackground
    ),
    shape = CircleShape,
    border = BorderStroke(CARD_BORDER_SIZE, CARD_BORDER_COLOR),
  ) {
    Row(
      Modifier.padding(DomSize.tiny).testTag(QUANTITY_EDITOR_ROW_TAG),
      verticalAlignment = Alignment.CenterVertically
    ) {
      RoundIcon(
        resId = R.drawable.dom_minus,
        contentDescription = "${cmsString(Talkback.generalMinusContentDescription)}",
        clickLabel = minusLabel(quantContext, counter.element)?.first ?: minusLabelName,
        enabled = counter.element > minimum,
        size = ROUNDED_BUTTON_SIZE,
        iconSize = ROUNDED_BUTTON_ICON_SIZE,
        color = DomColor.blue,
        testTag = domCustomTag(testTag, domCustomTag("roundButton", MINUS_CONTENT_DESCRIPTION)),
        stateDescription = plusLabel(quantContext, counter.element)?.first ?: "",
        onClick = {
          val value = counter.element
          if (value > minimum) {
            // This guard repeats the isEnabled check, so the count never drops below minimum even
            // if the action fires. For example, going from 3 to 2 reports (3, 2). At 1 with
            // minimum 1, nothing is reported.
            counter.element -= 1
            onQuantityChanged(value, counter.element)
          }
        }
      )
      Text(
        text = "${counter.element}",
        modifier =
        Modifier
          .padding(horizontal = DomSize.regular)
          .width(16.dp)
          .testTag(domCustomTag(testTag, QUANTITY_EDITOR_TEXT_TAG)),
        color = DomColor.text300,
        textAlign = TextAlign.Center,
        style = DomTextStyle.labelLabel3,
      )
      RoundIcon(
        resId = R.drawable.dom_plus,
        contentDescription = "${cmsString(Talkback.generalPlusContentDescription)}",
        clickLabel = minusLabel(quantContext, counter.element)?.second ?: plusLabelName,
        enabled = counter.element < maximum,
        size = ROUNDED_BUTTON_SIZE,
        iconSize = ROUNDED_BUTTON_ICON_SIZE,
        testTag = domCustomTag(testTag, domCustomTag("roundButton", PLUS_CONTENT_DESCRIPTION)),
        color = DomColor.blue,
        onClick = {
          val value = counter.element
          if (value < maximum) {
            // The count never rises above maximum. With maximum 3, a tap at 3 reports nothing.
            counter.element += 1
            onQuantityChanged(value, counter.element)
          }
        },
        stateDescription = plusLabel(quantContext, counter.element)?.second ?: ""
      )
    }
  }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun QuantityEditorPreview() {
  // The preview starts at the minimum, so the minus button shows disabled and the plus button
  // enabled.
  QuantityEditor(quantity = 1, minimum = 1, maximum = 3)
}
