package com.bralenor.domproduct.presentation.sections.builder.menuOptions

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource

import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Title row for a menu option: the title text followed by a trailing arrow icon, each with its own
 * test tag.
 */
@Composable
fun MenuOptionsTitleContent(text: String) {
    // Centering vertically keeps the arrow aligned with the title text when their heights differ.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            modifier = Modifier.testTag("menuOptionsSingleProductTitle"),
            text = text,
            color = DomColor.textPrimary,
            style = DomTextStyle.bodyBody2Bold,
        )
        Icon(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // The arrow is decorative, so it is hidden from accessibility services and
                    // screen readers announce only the title text.
                    hideFromAccessibility()
                }
                .testTag("menuOptionsSingleProductIcon"),
            painter = painterResource(id = R.drawable.dom_ic_arrow_new),
            contentDescription = null,
            tint = DomColor.dough900,
        )
    }
}

/**
 * Menu option description in the regular body style, set against the bold title.
 */
@Composable
fun MenuOptionsDescriptionContent(text: String) {
    Text(
        modifier = Modifier.testTag("menuOptionsSingleProductDescription"),
        text = text,
        color = DomColor.textPrimary,
        style = DomTextStyle.bodyBody2,
    )
}
