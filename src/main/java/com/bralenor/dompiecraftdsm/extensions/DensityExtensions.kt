/*
 * Compares the screen width from a Configuration against a limit, either in pixels, by converting
 * the dp width with the current density, or directly in dp.
 */
package com.bralenor.dompiecraftdsm.extensions

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Dp.dpToPx(): Float = with(LocalDensity.current) { this@dpToPx.toPx() }

@Composable
fun Configuration.isScreenWidthLessThan(width: Float) =
    screenWidthDp.dp.dpToPx() < width

@Composable
fun Configuration.isScreenWidthLessThan(value: Dp) =
    screenWidthDp.dp < value
