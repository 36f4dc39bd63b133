/*
 * Holds one Placeable measured in MeasureLambda and, when invoked in a placement scope, passes it
 * to g with arguments 0, 0 and 0f.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.ui.layout.Placeable

private class PlaceLambda(private val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(layout: Placeable.PlacementScope) {
        layout.g(placeable, 0, 0, 0f)
    }
}
