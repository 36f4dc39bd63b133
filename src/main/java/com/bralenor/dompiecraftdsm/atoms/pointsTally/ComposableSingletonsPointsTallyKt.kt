package com.bralenor.dompiecraftdsm.atoms.pointsTally

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.hideFromAccessibility
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Renders the title with a leading plus, so "50" shows as "+50". The semantics block applies hideFromAccessibility
 * and the test tag lets UI tests find this text.
 */
internal val pointsTitleContent: @Composable (String) -> Unit = {
	Text(
		text = "+$it",
		modifier = Modifier.semantics(false) { hideFromAccessibility() }.testTag(tag = "pointsTallyTitle"),
		color = DomColor.white,
		style = DomTextStyle.labelLabel5Bold
	)
}

/**
 * Prefixes a space so the message reads apart from the title when both sit on one line, e.g. "+50"
 * then " points".
 */
internal val pointsMessageContent: @Composable (String) -> Unit = {
	Text(
		text = " $it",
		modifier = Modifier.semantics(false) { hideFromAccessibility() }.testTag(tag = "pointsTallyMessage"),
		color = DomColor.white,
		style = DomTextStyle.labelLabel5
	)
}
