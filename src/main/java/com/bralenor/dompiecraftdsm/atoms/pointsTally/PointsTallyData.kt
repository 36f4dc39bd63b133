/*
 * Groups the colors, padding, current point count and optional title and message for a points
 * tally.
 */
package com.bralenor.dompiecraftdsm.atoms.pointsTally

import androidx.compose.ui.graphics.Color

/**
 * As a data class, equality compares all seven fields; title and message may be null.
 */
data class PointsTallyData(
	
	val numberColor: Color,
	
	val numberPadding: PointsTallyPadding,
	
	val pointsLabelColor: Color,
	
	val pointsUnderscoreColor: Color,
	
	val currentPoints: Int,
	
	val pointsTitle: String?,
	
	val pointsMessage: String?
)
