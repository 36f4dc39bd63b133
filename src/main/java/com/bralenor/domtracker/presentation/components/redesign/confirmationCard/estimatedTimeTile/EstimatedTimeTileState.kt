/*
 * Holds the title and description texts that one estimated-time tile shows.
 */
package com.bralenor.domtracker.presentation.components.redesign.confirmationCard.estimatedTimeTile

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class EstimatedTimeTileState(val title: String, val description: String)
