/*
 * Wraps one call as an (i1) -> Unit. The call passes the layout scope, the measurables list and
 * the placeable map to measurer.e.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.ui.layout.i1
import androidx.constraintlayout.compose.r

class ConstraintLayoutMeasureLambda(
    private val measurer: r,
    private val measurables: List<Any?>,
    private val placeableMap: Map<Any?, Any?>,
) : (i1) -> Unit {
    override fun invoke(layoutScope: i1) {
        measurer.e(layoutScope, measurables, placeableMap)
    }
}
