/*
 * Wraps a Material3 Card with fixed 12dp rounded corners and 1dp elevation, and runs the caller's
 * ColumnScope content inside it. Unselected cards get a thin border in the background-border
 * colour, while selected cards get no border at all.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor

private val ROUND_CORNER_SIZE = 12.dp
private val CARD_ELEVATION = 1.dp
/**
 * The unselected stroke reuses the elevation value, so both are 1dp and change together.
 */
private val BORDER_STROKE_UNSELECTED = CARD_ELEVATION
private val BORDER_COLOR_UNSELECTED = DomColor.uiBackgroundBorder

@Composable
fun ElevatedCard(
	selected: Boolean = false,
	columnScope: @Composable ColumnScope.() -> Unit,
) {
	// No modifier or colours are passed, so the card's size comes from its content and its
	// container colour from the Card defaults.
	Card(
		shape = RoundedCornerShape(ROUND_CORNER_SIZE),
		elevation = CardDefaults.cardElevation(defaultElevation = CARD_ELEVATION),
		border = if (selected) null else BorderStroke(
			width = BORDER_STROKE_UNSELECTED,
			color = BORDER_COLOR_UNSELECTED,
		),
		content = { columnScope() },
	)
}

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
fun ElevatedCardPreview() {
	// A 120dp square spacer gives the preview a visible body, so the corners, border and shadow
	// show without real content.
	ElevatedCard(
		selected = false,
		columnScope = {
			Spacer(modifier = Modifier.size(width = 120.dp, height = 120.dp))
		},
	)
}
