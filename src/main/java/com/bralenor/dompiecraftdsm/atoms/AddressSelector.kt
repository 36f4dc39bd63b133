/*
 * Renders a tappable, full-width address card with a one-line title above a one-line description,
 * and a border whose width and colour depend on the selected flag. The card merges its children's
 * semantics into one heading node whose content description is built from both strings. Each Text
 * hides itself from accessibility, so screen readers announce the address only through the card.
 * Two previews render the card with sample data.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The selected and unselected borders use different size tokens, so selection changes the stroke
 * width as well as the colour.
 */
private val BORDER_WIDTH_SELECTED = DomSize.xTiny
private val BORDER_WIDTH_UNSELECTED = DomSize.minimal
/**
 * Both texts are limited to one line, so long titles or addresses are cut off rather than wrapping
 * and growing the card.
 */
private const val MAX_LINES = 1

@Composable
fun AddressSelector(
	modifier: Modifier = Modifier,
	title: String,
	description: String,
	selected: Boolean = false,
	onClick: () -> Unit,
) {
	// Keyed on selected, so the BorderStroke is rebuilt only when the flag flips, not on every
	// recomposition.
	val border = remember(selected) {
		when {
			selected -> BorderStroke(width = BORDER_WIDTH_SELECTED, color = DomColor.blue)
			else -> BorderStroke(width = BORDER_WIDTH_UNSELECTED, color = DomColor.uiBackgroundBorder)
		}
	}

	// The caller's modifier comes first and fillMaxWidth is appended, so the card always spans its
	// parent's width.
	Card(
		onClick = { onClick() },
		modifier = modifier
			.fillMaxWidth()
			.semantics(mergeDescendants = true) {
				// Merging descendants turns the whole card into one accessibility node, which is
				// marked as a heading.
				heading()
				// The strings are concatenated with nothing between them, e.g. "Work" and "12
				// Example Road Riverside" become "Work12 Example Road Riverside".
				this.contentDescription = title + description
			},
		shape = RoundedCornerShape(DomSize.small),
		colors = CardDefaults.cardColors(
			containerColor = DomColor.regularSecondaryBackground,
		),
		elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
		border = border,
	) {
		Column(
			modifier = Modifier
				.padding(horizontal = DomSize.regular, vertical = DomSize.small)
		) {
			// The texts are announced through the card's merged content description
			Text(
				text = title,
				color = DomColor.text300,
				style = DomTextStyle.bodyBody1Bold,
				maxLines = MAX_LINES,
				modifier = Modifier.semantics { hideFromAccessibility() }
			)

			Text(
				text = description,
				color = DomColor.text300,
				style = DomTextStyle.bodyBody1,
				maxLines = MAX_LINES,
				modifier = Modifier.semantics { hideFromAccessibility() }
			)
		}
	}
}

/**
 * Previews are excluded from coverage reports because they only feed the design-time renderer.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun AddressSelectorPreview() {
	AddressSelector(
		title = "Work",
		description = "12 Example Road Riverside",
		selected = false,
		onClick = {},
	)
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun AddressSelectorSelectedPreview() {
	AddressSelector(
		title = "100 Sample Ave.",
		description = "Anytown, ST 00000-0000",
		selected = false,
		onClick = {},
	)
}
