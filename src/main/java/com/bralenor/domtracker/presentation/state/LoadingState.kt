/*
 * Models a loading indicator as idle or active; only the active case carries the progress color,
 * stroke width and size modifier.
 */
package com.bralenor.domtracker.presentation.state

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed interface LoadingState {
    data object Idle : LoadingState
    data class Active(val progressColor: Color, val stroke: Dp, val size: Modifier) :
        LoadingState
}
