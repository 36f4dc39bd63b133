/*
 * Measures one child with its maximum width widened by the DomSize.regular token in pixels, sizes
 * the layout to the measured child, and hands placement to PlaceLambda with no alignment lines.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import com.bralenor.dompiecraftdsm.tokens.DomSize

private object MeasureLambda : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        layout: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val constrainWidth = constraints.maxWidth
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = layout.run {
                    // roundToPx needs the MeasureScope's density, hence run on layout; if the
                    // token were 16dp at density 2, an incoming maxWidth of 300 would become 332.
                    DomSize.regular.roundToPx()
                } + constrainWidth
            )
        )
        return layout.layout(placeable.width, placeable.height, mapOf()) {
            PlaceLambda(placeable).invoke(this)
        }
    }
}
