/*
 * Bundles a call-to-action's label, lock and loading flags, and its content and background colors.
 */
package com.bralenor.loyalty.presentation.data

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * backgroundBrush is optional, and backgroundColor defaults to transparent.
 */
@ExcludeFromJacocoGeneratedReport
data class BandJumperCTAData(
    val label: String,
    val isLocked: Boolean = false,
    val backgroundColor: Color = Color.Transparent,
    val backgroundBrush: Brush? = null,
    val contentColor: Color,
    val isLoading: Boolean,
)
