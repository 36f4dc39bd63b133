/*
 * Measures a drawer child and a content child and places both at the origin, leaving all visible
 * movement to graphics layers driven by an AnimatedDrawerState. Each measure pass first writes the
 * current density into the state. It then sizes the drawer to its configured width, capped at the
 * incoming maximum width, and fills the content to the full maximum size. Placement then reads
 * translation, scale, origin and elevation from the state inside layer blocks.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/** Lays out drawer and content with graphics transforms from [state]. */
internal class AnimatedDrawerMeasurePolicy(private val state: AnimatedDrawerState) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Copies the layout's density into the shared state before any of its values are read for
        // this pass.
        state.density = density
        val drawerSizePx = state.drawerWidth.toPx()
        // For example, 280.dp at density 2 gives 560px; with a maxWidth of 400 the drawer is
        // capped to 400, and toInt drops any fraction.
        val drawerWidthPx = drawerSizePx.coerceAtMost(constraints.maxWidth.toFloat()).toInt()
        val drawerHeightPx = constraints.maxHeight
        // At least two children must exist, since the first and the second are indexed directly.
        val drawerPlaceable =
            measurables.first().measure(Constraints.fixed(drawerWidthPx, drawerHeightPx))
        val contentWidthPx = constraints.maxWidth
        val contentHeightPx = constraints.maxHeight
        val contentPlaceable =
            measurables[1].measure(Constraints.fixed(contentWidthPx, contentHeightPx))

        // The layout takes the content's size, so the drawer lies inside that area and overlaps
        // the content.
        return layout(contentWidthPx, contentHeightPx) {
            placeDrawerAndContent(contentPlaceable, drawerPlaceable, state)
        }
    }

    private fun Placeable.PlacementScope.placeDrawerAndContent(
        contentPlaceable: Placeable,
        drawerPlaceable: Placeable,
        state: AnimatedDrawerState,
    ) {
        // Content is placed before the drawer, so the drawer draws on top of it.
        contentPlaceable.placeRelativeWithLayer(IntOffset.Zero) { applyContentTransform(state) }
        drawerPlaceable.placeRelativeWithLayer(IntOffset.Zero) { applyDrawerTransform(state) }
    }

    /**
     * Content is scaled about the state's transform origin and shifted only horizontally.
     */
    private fun GraphicsLayerScope.applyContentTransform(state: AnimatedDrawerState) {
        transformOrigin = state.contentTransformOrigin
        scaleX = state.contentScaleX
        scaleY = state.contentScaleY
        translationX = state.contentTranslationX
    }

    /**
     * The drawer only slides horizontally and casts a shadow; it is never scaled.
     */
    private fun GraphicsLayerScope.applyDrawerTransform(state: AnimatedDrawerState) {
        translationX = state.drawerTranslationX
        shadowElevation = state.drawerElevation
    }
}
