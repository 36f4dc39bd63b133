/*
 * Holds an o0 value and exposes it as a two-argument Kotlin function. Invoke casts its arguments
 * to e and m0, then passes all three to the blur paint function of the inner, left or right
 * tracker piece chosen by index.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign;

import androidx.compose.ui.graphics.drawscope.e;
import androidx.compose.ui.graphics.m0;
import androidx.compose.ui.graphics.o0;

import kotlin.jvm.functions.Function2;

public final class TrackerDrawScopeLambda implements Function2 {
    public final int index;
    public final o0 brush;

    public TrackerDrawScopeLambda(o0 brush, int i) {
        this.index = i;
        this.brush = brush;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object drawScopeObject, Object paintObject) {
        int i = this.index;
        e drawScope = (e) drawScopeObject;
        m0 paint = (m0) paintObject;
        // Index 0 is the inner piece, 1 is the left side, and every other value is the right side.
        // This matches the order used by the bullet drawing and piece restart dispatchers in this
        // package.
        switch (i) {
            case 0:
                return InnerPieceV2Kt.drawBlurWithPaint(this.brush, drawScope, paint);
            case 1:
                return LeftBulletSideV2Kt.drawLeftBlurPaint(this.brush, drawScope, paint);
            default:
                return RightBulletSideV2Kt.drawBlurPaint(this.brush, drawScope, paint);
        }
    }
}
