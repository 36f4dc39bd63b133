/*
 * Renders the option rows inside a dropdown menu, shading the row whose value equals the selected
 * value and passing the tapped option to onClick.
 */
package com.bralenor.dompiecraftdsm.components.dropdownmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun DropdownMenuItem(
    options: List<DropdownMenuOption>,
    selectedValue: String?,
    onClick: (DropdownMenuOption) -> Unit,
) {
    // Despite the singular name, this emits one Material 3 menu row per option, in list order.
    options.forEachIndexed { index, item ->
        androidx.compose.material3.DropdownMenuItem(
            modifier = Modifier
                .background(
                    color = if (selectedValue == item.value) DomColor.coolGray100 else DomColor.white
                )
                .semantics(mergeDescendants = false) {
                    // Each row is its own traversal group, and every row gets index 0, so none is
                    // moved ahead of another.
                    isTraversalGroup = true
                    traversalIndex = 0f
                }
                .testTag("$DROPDOWN_MENU_ITEM - ${options[index].value}"),
            contentPadding = PaddingValues(
                horizontal = DomSize.regular, vertical = 0.dp
            ),
            text = {
                Text(
                    text = item.value,
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1,
                )
            },
            onClick = {
                onClick(item)
            }
        )
    }
}

/**
 * Public so tests can rebuild the per-row tag.
 */
const val DROPDOWN_MENU_ITEM = "dropdownMenuItem"
