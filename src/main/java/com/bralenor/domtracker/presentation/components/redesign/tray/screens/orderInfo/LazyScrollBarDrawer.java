/*
 * Each call passes the captured offset, size, stroke width and colour, followed by its one
 * argument cast to e, to drawScrollBarCanvas.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo;

import androidx.compose.ui.graphics.drawscope.e;

import kotlin.jvm.functions.Function1;

public final class LazyScrollBarDrawer implements Function1 {
    public final float offset;
    public final float size;
    public final float strokeWidth;
    public final long color;

    /**
     * The constructor takes colour before stroke width, but invoke passes stroke width before
     * colour, so the two orders must not be confused.
     */
    public LazyScrollBarDrawer(float offset, float size, long color, float strokeWidth) {
        this.offset = offset;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1) {
        return LazyScrollBarKt.drawScrollBarCanvas(offset, size, strokeWidth, color, (e) p1);
    }
}
