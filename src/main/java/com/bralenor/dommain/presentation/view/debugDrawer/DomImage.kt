/*
 * Maps each debug screen icon name to the Material vector drawn for it; the back arrow mirrors in
 * right-to-left layouts.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons the debug screens draw.
 */
internal enum class DomImage(val iconData: ImageVector) {
    BackArrow(Icons.AutoMirrored.Filled.ArrowBack),
}
