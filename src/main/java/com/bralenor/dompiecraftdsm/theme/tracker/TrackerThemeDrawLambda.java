/*
 * Holds one q value and forwards it, together with the invoke argument, to a
 * TrackerThemeEngineExtensionsKt drawing function picked by kind. Kinds 0 and 1 cast the argument
 * to c, and every other kind casts it to e. The argument handed in must match the kind, or the
 * cast throws ClassCastException.
 */
package com.bralenor.dompiecraftdsm.theme.tracker;

import androidx.compose.ui.graphics.drawscope.c;
import androidx.compose.ui.graphics.drawscope.e;
import androidx.compose.ui.graphics.q;

import kotlin.jvm.functions.Function1;

public final class TrackerThemeDrawLambda implements Function1 {
    public final int kind;
    public final q paint;

    /**
     * For example, new TrackerThemeDrawLambda(p, 2) stores kind 2, and on invoke it casts the
     * argument to e and calls drawBackgroundBrush(p, arg).
     */
    public TrackerThemeDrawLambda(q qVar, int i) {
        this.kind = i;
        this.paint = qVar;
    }

    private final Object invokeIconGradient(c removeWhen) {
        return TrackerThemeEngineExtensionsKt.drawIconGradient(this.paint, removeWhen);
    }

    private final Object invokeImageGradient(c removeWhen) {
        return TrackerThemeEngineExtensionsKt.drawImageGradient(this.paint, removeWhen);
    }

    private final Object invokeBackgroundBrush(e drawBehind) {
        return TrackerThemeEngineExtensionsKt.drawBackgroundBrush(this.paint, drawBehind);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return invokeIconGradient((c) p0);
            case 1:
                return invokeImageGradient((c) p0);
            default:
                return invokeBackgroundBrush((e) p0);
        }
    }
}
