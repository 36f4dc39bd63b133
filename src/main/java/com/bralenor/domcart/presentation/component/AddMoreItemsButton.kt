/*
 * Shows underlined blue bold text whose click hands the given deal action to the caller's
 * callback.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.DealAction
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Test tag set on the button so UI tests can find it.
 */
const val ADD_MORE_ITEMS_BUTTON_TAG = "addMoreItemsButton"

/**
 * Clickable text button to add more items.
 *
 * @param buttonAddMoreItemsText Text to display
 * @param dealAction Action needed in the callback
 * @param onAddMoreItemsClick Callback when pressed
 * */
@Composable
fun AddMoreItemsButton(
    buttonAddMoreItemsText: String,
    dealAction: DealAction,
    onAddMoreItemsClick: (DealAction) -> Unit,
) {
    // Remembered with both the callback and dealAction as keys, so the lambda is rebuilt only when
    // either changes; dropping dealAction as a key would keep calling the callback with a stale
    // action.
    val onEntireSpanClick = remember(onAddMoreItemsClick, dealAction) { { onAddMoreItemsClick(dealAction) } }
    // The display text doubles as the accessibility click label.
    Text(
        text = buttonAddMoreItemsText,
        style = DomTextStyle.bodyBody1BoldUnderline,
        color = DomColor.blue,
        modifier = Modifier
            .clickable(onClickLabel = buttonAddMoreItemsText, onClick = onEntireSpanClick)
            .testTag(ADD_MORE_ITEMS_BUTTON_TAG)
            .semantics { heading() }
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun AddMoreItemsButtonPreview() {
    // The preview callback ignores the action, so clicks do nothing.
    val action = DealAction.ADD_DEAL_TO_CART
    AddMoreItemsButton("Add more items", action) { _ -> }
}
