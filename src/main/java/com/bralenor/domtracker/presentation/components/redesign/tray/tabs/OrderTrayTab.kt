/*
 * Holds one order tray tab's display title and navigation route.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.tabs

data class OrderTrayTab(
    val title: String,
    val route: String,
)
