/*
 * Captures a brush, a color, a shape and a size so one Function1 can run either the TagStyleA2
 * draw block or the TagStyleA draw block on the receiver passed to invoke. Which block runs is
 * decided by the constructor chosen, not by a kind argument.
 */
package com.bralenor.dompiecraftdsm.atoms.tags;

import androidx.compose.ui.graphics.drawscope.e;
import androidx.compose.ui.graphics.s0;
import androidx.compose.ui.graphics.u;
import androidx.compose.ui.unit.f;

import kotlin.jvm.functions.Function1;

public final class TagStyleLambda implements Function1 {
    // Selects which draw block this instance runs; fixed by the constructor used
    public final int kind;
    public final s0 brush;
    public final long color;
    public final u shape;
    public final f size;

    /**
     * Color second selects kind 1, the TagStyleA block. Swapping the order of arguments at a call
     * site changes which block runs.
     */
    public TagStyleLambda(s0 brush, long color, u shape, f size) {
        this.kind = 1;
        this.brush = brush;
        this.color = color;
        this.shape = shape;
        this.size = size;
    }

    /**
     * Color last selects kind 0, the TagStyleA2 block. The fields end up the same either way, and
     * only kind differs.
     */
    public TagStyleLambda(s0 brush, u shape, f size, long color) {
        this.kind = 0;
        this.brush = brush;
        this.shape = shape;
        this.size = size;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        // Both branches pass brush, color, shape and size in that order, whatever constructor
        // stored them, and then the receiver cast to e.
        switch (this.kind) {
            case 0:
                return TagStyleA2Kt.TagStyleA2$lambda$2$lambda$0(this.brush, this.color, this.shape, this.size, (e) receiver);
            default:
                return TagStyleAKt.tagStyleARecompose$lambda$3$lambda$2$lambda$0(this.brush, this.color, this.shape, this.size, (e) receiver);
        }
    }
}
