/*
 * Holds nullable text, link and image values for a tile, with optional donation tracker data
 * defaulting to null.
 */
package com.bralenor.domtracker.domain.model

import com.bralenor.domcommons.domain.models.stJude.StJudeDonationTracker

data class StJudeTrackerTileData(
	val title: String?,
	val description: String?,
	val ctaLabel: String?,
	val ctaUrl: String?,
	val logoImageUrl: String?,
	val stJudeImagePath: String?,
	val componentImageDescriptionMd: String?,
	val stJudeDonationTrackerData: StJudeDonationTracker? = null,
)
