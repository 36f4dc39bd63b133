/*
 * Holds a shared Compose dimension for the navigation bar height.
 */
package com.bralenor.domcommons.common

import androidx.compose.ui.unit.dp

object DpzConstants {
    val NAVIGATION_BAR_HEIGHT = 99.dp
}
