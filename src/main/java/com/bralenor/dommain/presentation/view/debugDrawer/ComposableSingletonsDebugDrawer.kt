/*
 * Provides an empty placeholder composable and a menu icon for the debug drawer.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Renders nothing.
@Composable
internal fun emptyComposable() {
}

@Composable
internal fun menuIcon() {
    // A null description marks the icon as decorative, so accessibility services skip it.
    Icon(
        imageVector = Icons.Filled.Menu,
        contentDescription = null,
    )
}
