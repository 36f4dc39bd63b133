/*
 * Renders a deal's remove action as clickable blue underlined bold text; a click passes the
 * button's own text back to onRemoveButtonClick, and the same text serves as the accessibility
 * click label.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

@Composable
@ExcludeFromJacocoGeneratedReport
private fun RemoveDealButtonPreview() {
    RemoveDealButton(
        buttonRemoveText = "Remove Items",
        onRemoveButtonClick = { }
    )
}

@Composable
fun RemoveDealButton(
    buttonRemoveText: String,
    onRemoveButtonClick: (String) -> Unit
) {
    Text(
        text = buttonRemoveText,
        modifier = Modifier
            .clickable(
                onClickLabel = buttonRemoveText,
                onClick = {
                    onRemoveButtonClick(buttonRemoveText)
                }
            )
            .testTag(tag = CART_DEAL_REMOVE_BUTTON_TAG),
        color = DomColor.blue,
        style = DomTextStyle.bodyBody1BoldUnderline
    )
}

/**
 * Test tag for locating the remove text in UI tests.
 */
const val CART_DEAL_REMOVE_BUTTON_TAG = "cartDealRemoveButton"
