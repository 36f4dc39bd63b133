/*
 * Bundles what a completed tracker step card shows: the step name, a drawable resource id for its
 * icon, the button text, and an optional composable header slot that is null by default.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CompletedStepCardState(
    val stepName: String,
    @param:DrawableRes
    val icon: Int,
    val buttonText: String,
    val headerTrailingContent: (@Composable () -> Unit)? = null,
)
